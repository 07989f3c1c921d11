// Stand-in for Minecraft's EntityGetter: finds entities in a box.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);
}
