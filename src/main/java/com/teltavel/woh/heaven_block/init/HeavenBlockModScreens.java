/*
 * On the client, after mod setup, binds the duplicate menu type from HeavenBlockModMenus to
 * DuplicateScreen so that opening that menu shows this screen.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.client.gui.DuplicateScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeavenBlockModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup handlers may run in parallel, so enqueueWork moves the binding onto the main
		// thread.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(HeavenBlockModMenus.DUPLICATE.get(), DuplicateScreen::new);
		});
	}
}
