/*
 * Block with Float.MAX_VALUE for both m_60913_ values, PushReaction.BLOCK, and a constant 15 from
 * m_7753_; its harvest rule admits a pickaxe only when the tier value reaches Integer.MAX_VALUE.
 */
package com.teltavel.woh.heaven_block.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public class HebiumBlockBlock extends Block {
	public HebiumBlockBlock() {
		super(Properties.m_284310_().m_60918_(SoundType.f_56725_).m_60913_(Float.MAX_VALUE, Float.MAX_VALUE).m_60999_().m_278166_(PushReaction.BLOCK));
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Same value for every state and position.
		return 15;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only the stack from m_36056_() is checked; since no int exceeds Integer.MAX_VALUE, the
		// test passes only when the value equals it, and non-pickaxes fall back to super.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= Integer.MAX_VALUE;
		return super.canHarvestBlock(state, world, pos, player);
	}
}
