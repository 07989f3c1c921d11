// Stand-in for Minecraft's GoalSelector: keeps a mob's goals by priority (they are not run).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();

    /**
     * The priority is dropped here, while Minecraft orders goals by it.
     */
    public void m_25352_(int priority, Goal goal) {
        goals.add(goal);
    }
}
