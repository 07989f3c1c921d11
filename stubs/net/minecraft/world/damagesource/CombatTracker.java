// Stand-in for Minecraft's CombatTracker: the damage an entity has taken.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;

public class CombatTracker {
    private final List<DamageSource> sources = new ArrayList<>();
    private float total;

    /**
     * Only sums damage; Minecraft's tracker keeps timed entries.
     */
    public void m_289194_(DamageSource source, float damage) {
        sources.add(source);
        total += damage;
    }
}
