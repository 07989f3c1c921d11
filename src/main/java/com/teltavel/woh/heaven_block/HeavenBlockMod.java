/*
 * Entry point of the mod: its constructor hooks six REGISTRY objects (sounds, blocks, items,
 * entities, tabs, menus) to the mod event bus, and a static SimpleChannel lets other classes
 * register message types. Each addNetworkMessage call takes the next id from a shared counter, so
 * the ids a message type gets depend on the order of those calls.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.init.HeavenBlockModBlocks;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.init.HeavenBlockModMenus;
import com.teltavel.woh.heaven_block.init.HeavenBlockModSounds;
import com.teltavel.woh.heaven_block.init.HeavenBlockModTabs;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("heaven_block")
public class HeavenBlockMod {
	public static final String MODID = "heaven_block";

	public HeavenBlockMod() {
		// All six registers are attached to the same bus during construction, so their entries
		// take part in that bus's loading events.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		HeavenBlockModSounds.REGISTRY.register(bus);
		HeavenBlockModBlocks.REGISTRY.register(bus);
		HeavenBlockModItems.REGISTRY.register(bus);
		HeavenBlockModEntities.REGISTRY.register(bus);
		HeavenBlockModTabs.REGISTRY.register(bus);
		HeavenBlockModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The version supplier and both accept predicates use the same string "1", so a client and
	 * server connect over this channel only when each reports exactly "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next discriminator to hand out: starts at 0 and grows by one per addNetworkMessage call, so
	 * both sides must register messages in the same order to agree on ids.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The current id is used first and then incremented, so the first message gets 0, the
		// second 1, and so on.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
