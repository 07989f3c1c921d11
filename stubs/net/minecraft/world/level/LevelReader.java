// Stand-in for Minecraft's LevelReader: what a level tells about itself.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.DimensionType;

public interface LevelReader extends BlockGetter {
    boolean m_45527_(BlockPos pos);

    boolean m_5776_();

    DimensionType m_6042_();

    /**
     * Always loaded here.
     */
    default boolean m_46805_(BlockPos pos) {
        return true;
    }
}
