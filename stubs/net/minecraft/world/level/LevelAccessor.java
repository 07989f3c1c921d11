// Stand-in for Minecraft's LevelAccessor: a level's difficulty beside reading and writing it.
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;

public interface LevelAccessor extends LevelReader, EntityGetter, LevelWriter {
    Difficulty m_46791_();
}
