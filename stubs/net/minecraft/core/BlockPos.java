// Stand-in for Minecraft's BlockPos: a block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274446_(Vec3 pos) {
        return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_));
    }

    public BlockPos m_7494_() {
        return new BlockPos(m_123341_(), m_123342_() + 1, m_123343_());
    }
}
