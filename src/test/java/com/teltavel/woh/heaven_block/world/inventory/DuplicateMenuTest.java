/*
 * Tests the duplicator's menu end to end. open() gives a new player a duplicator, runs its use
 * through f_8941_, and checks that a DuplicateScreen and a DuplicateMenu both came up. The button
 * is reached through the static DuplicateMenu.guistate map, and its m_5691_ runs the button's
 * OnPress. The static player field is set by open(), so each test calls open() first and works on
 * that player.
 */
package com.teltavel.woh.heaven_block.world.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.client.gui.DuplicateScreen;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class DuplicateMenuTest {
	private static LocalPlayer player;

	/**
	 * The player stands at (5, 70, -3) before use, and the first test expects that back as the
	 * menu's x, y and z. assertInstanceOf returns its argument cast, so the menu comes out typed.
	 */
	private static DuplicateMenu open() {
		ServerLevel level = TestGame.level();
		player = TestGame.player(level);
		player.m_6034_(5, 70, -3);
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HeavenBlockModItems.DUPLICATOR.get()));
		player.f_8941_.m_6261_(player, level, player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND);
		assertInstanceOf(DuplicateScreen.class, Minecraft.m_91087_().f_91080_);
		return assertInstanceOf(DuplicateMenu.class, player.f_36096_);
	}

	/**
	 * guistate is static, so this presses whatever button is stored under the key, even once the
	 * menu is no longer the player's open one.
	 */
	private static void press() {
		((Button) DuplicateMenu.guistate.get("button:button_duplicate")).m_5691_();
	}

	private static int count(DuplicateMenu menu, int slot) {
		return menu.m_38853_(slot).m_7993_().m_41613_();
	}

	/**
	 * Sums over every inventory slot, since a stack over 64 given back may be split across several
	 * slots.
	 */
	private static int total(Inventory inventory, Item item) {
		int n = 0;
		for (int i = 0; i < inventory.m_6643_(); i++)
			n += inventory.m_8020_(i).m_41720_() == item ? inventory.m_8020_(i).m_41613_() : 0;
		return n;
	}

	@Test
	void theDuplicatorOpensTheMenuAndItsButtonDoublesSlotZeroIntoAllTen() {
		DuplicateMenu menu = open();
		assertEquals(new BlockPos(5, 70, -3), new BlockPos(menu.x, menu.y, menu.z));
		// 40 in slot 0 must become 80 in every one of the ten slots.
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42416_, 40));
		press();
		// the copies hold past 64: the menu's own container takes any stack size
		for (int i = 0; i < 10; i++) {
			assertEquals(Items.f_42416_, menu.m_38853_(i).m_7993_().m_41720_());
			assertEquals(80, count(menu, i));
		}
	}

	@Test
	void atTheCapTheSlotsResetAndOnlyAnOpenDuplicateMenuIsTouched() {
		DuplicateMenu menu = open();
		// Slot 5's 9 shows the reset also clears slots that held other stacks; slot 0 ends at 1.
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42416_, 1073741734));
		menu.m_38853_(5).m_5852_(new ItemStack(Items.f_42416_, 9));
		press();
		assertEquals(1, count(menu, 0));
		for (int i = 1; i < 10; i++)
			assertTrue(menu.m_38853_(i).m_7993_().m_41619_());
		// With f_36096_ cleared, a second press must leave slot 0 at 1 and slot 1 empty. The local
		// menu reference still lets the test read the slots.
		player.f_36096_ = null;
		press();
		assertEquals(1, count(menu, 0));
		assertTrue(menu.m_38853_(1).m_7993_().m_41619_());
	}

	@Test
	void closingTheMenuGivesItsStacksBackToThePlayer() {
		DuplicateMenu menu = open();
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42416_, 100));
		menu.m_38853_(9).m_5852_(new ItemStack(Items.f_42417_, 5));
		// After m_6915_ the open menu must be null and the inventory must hold both full counts.
		// All ten menu slots must be empty, so nothing is kept twice or lost.
		player.m_6915_();
		assertNull(player.f_36096_);
		assertEquals(100, total(player.m_150109_(), Items.f_42416_));
		assertEquals(5, total(player.m_150109_(), Items.f_42417_));
		for (int i = 0; i < 10; i++)
			assertTrue(menu.m_38853_(i).m_7993_().m_41619_());
	}
}
