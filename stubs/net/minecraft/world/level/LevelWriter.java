// Stand-in for Minecraft's LevelWriter: adds entities and destroys blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public interface LevelWriter {
    boolean m_7967_(Entity entity);

    boolean m_46961_(BlockPos pos, boolean dropBlock);
}
