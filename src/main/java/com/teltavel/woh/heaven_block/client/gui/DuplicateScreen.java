/*
 * Container screen for DuplicateMenu: m_7286_ draws a 176 by 166 region of one texture at the
 * f_97735_/f_97736_ corner, and m_7856_ adds a single Duplicate button. Pressing the button sends
 * a DuplicateButtonMessage carrying 0 and the menu's x, y, z to the server; the button is also
 * stored in the guistate map that this screen shares with the menu.
 */
package com.teltavel.woh.heaven_block.client.gui;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.network.DuplicateButtonMessage;
import com.teltavel.woh.heaven_block.world.inventory.DuplicateMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DuplicateScreen extends AbstractContainerScreen<DuplicateMenu> {
	/**
	 * Refers to the same static map object as DuplicateMenu.guistate, so entries put here are
	 * visible through that field as well.
	 */
	private final static HashMap<String, Object> guistate = DuplicateMenu.guistate;
	private final int x, y, z;
	Button button_duplicate;

	public DuplicateScreen(DuplicateMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Coordinates are copied once at construction, so every press sends these values and not
		// any later change to the menu.
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		// These two sizes are the width and height passed to the texture draw in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("heaven_block:textures/screens/duplicate.png");

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.m_280218_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Built again on every m_7856_ run, positioned 60 and 35 from the f_97735_/f_97736_ corner
		// with size 56 by 20; a press only sends the message and changes nothing on the client.
		button_duplicate = Button.m_253074_(Component.m_237113_("Duplicate"), e -> {
			HeavenBlockMod.PACKET_HANDLER.sendToServer(new DuplicateButtonMessage(0, x, y, z));
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 35, 56, 20).m_253136_();
		// The key is fixed, so each m_7856_ run replaces the previous button in the map.
		guistate.put("button:button_duplicate", button_duplicate);
		this.m_142416_(button_duplicate);
	}
}
