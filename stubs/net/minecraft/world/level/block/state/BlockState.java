// Stand-in for Minecraft's BlockState: the one state of a block (the stand-in keeps no properties).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState extends BlockBehaviour.BlockStateBase {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    @Override
    public Block m_60734_() {
        return block;
    }
}
