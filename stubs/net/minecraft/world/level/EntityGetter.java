// Stand-in for Minecraft's EntityGetter: finds entities in a box, and the nearest player.
package net.minecraft.world.level;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);

    @Nullable
    Player m_45930_(Entity entity, double distance);
}
