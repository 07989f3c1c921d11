/*
 * Block with m_60913_ values 45 and 54, a constant 15 from m_7753_, and a harvest rule accepting
 * any pickaxe with tier value 1 or more. The nested handler sets a burn time of 144000 for this
 * block's item in fuel events; its method is an instance method, so it takes effect only once an
 * instance is registered on an event bus.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.init.HeavenBlockModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SoDenseCoalBlock extends Block {
	public SoDenseCoalBlock() {
		super(Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(45, 54).m_60999_());
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Value 1 passes and 0 fails; items that are not pickaxes are left to super.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return super.canHarvestBlock(state, world, pos, player);
	}

	public static class HeavenBlockModFuels {
		// Nine coal blocks' worth of burn time (a coal block burns 16000 ticks)
		@SubscribeEvent
		public void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
			ItemStack itemstack = event.getItemStack();
			// Compares by identity with the value from the registered SO_DENSE_COAL block, so the
			// register must already be filled; for any other stack the event's burn time is left
			// unchanged.
			if (itemstack.m_41720_() == HeavenBlockModBlocks.SO_DENSE_COAL.get().m_5456_())
				event.setBurnTime(144000);
		}
	}
}
