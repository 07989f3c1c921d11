/*
 * Checks the mod's blocks and fuel through Forge: the burn time the fuel event handler sets, the
 * zero dig speed on the Hebium block, and which held items may harvest hardened obsidian.
 */
package com.teltavel.woh.heaven_block.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.init.HeavenBlockModBlocks;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

import org.junit.jupiter.api.Test;

class BlocksTest {
	private static FurnaceFuelBurnTimeEvent burn(Item item) {
		// The event starts at -1 and goes through the Forge bus, and returning it lets the test
		// read whatever burn time a handler set.
		FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(new ItemStack(item), -1, null);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	@Test
	void soDenseCoalBurnsAndOtherItemsAreLeftAlone() {
		assertEquals(144000, burn(HeavenBlockModItems.SO_DENSE_COAL.get()).getBurnTime());
		FurnaceFuelBurnTimeEvent other = burn(Items.f_42416_);
		// -1 is the start value, so an item that is not the coal must come back unchanged and not
		// canceled.
		assertEquals(-1, other.getBurnTime());
		assertFalse(other.isCanceled());
	}

	@Test
	void theHebiumBlockBreaksAtSpeedZeroWhateverIsHeld() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		Block hebium = HeavenBlockModBlocks.HEBIUM_BLOCK.get();
		level.m_46597_(pos, hebium.m_49966_());
		// An empty hand, a pickaxe, a paxel and an unrelated mod item must all give 0, and the
		// held item's name labels any failure.
		for (Item held : new Item[] { Items.f_41852_, HeavenBlockModItems.HEBIUM_PICKAXE.get(), HeavenBlockModItems.HEBIUM_PAXEL.get(), HeavenBlockModItems.RING_POWER_SOURCE.get() }) {
			player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(held));
			assertEquals(0F, player.getDigSpeed(hebium.m_49966_(), pos), held.toString());
		}
	}

	@Test
	void aBlocksHarvestFollowsTheHeldPickaxesTierLevel() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		Block obsidian = HeavenBlockModBlocks.HARDENED_OBSIDIAN.get();
		level.m_46597_(pos, obsidian.m_49966_());
		// hardened obsidian needs level 3: the metalized pickaxe is 3, the witherized 1
		Item[] held = { HeavenBlockModItems.METALIZED_SKELETAL_PICKAXE.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_PICKAXE.get(), Items.f_41852_, HeavenBlockModItems.WITHERIZED_DIAMOND_PAXEL.get() };
		// Only the metalized pickaxe and the witherized paxel may harvest; the empty hand and the
		// witherized pickaxe may not.
		boolean[] expected = { true, false, false, true };
		for (int i = 0; i < held.length; i++) {
			player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(held[i]));
			assertEquals(expected[i], obsidian.canHarvestBlock(obsidian.m_49966_(), level, pos, player), held[i].toString());
		}
	}
}
