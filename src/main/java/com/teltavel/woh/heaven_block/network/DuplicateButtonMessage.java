/*
 * Carries a button press from the duplicate screen to the server as four ints, a button id and a
 * block position, which buffer writes and the buffer constructor reads back in the same order.
 * registerMessage passes the encoder, decoder and handler to HeavenBlockMod.addNetworkMessage
 * during common setup. handler queues handleButtonAction with the sending player. That method acts
 * only when the position passes the m_46805_ check and the player's f_36096_ is a DuplicateMenu,
 * and then it rewrites slots 0 to 9.
 */
package com.teltavel.woh.heaven_block.network;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.world.inventory.DuplicateMenu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DuplicateButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads in exactly the order that buffer writes, so changing either order without the other
	 * shifts values between fields.
	 */
	public DuplicateButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DuplicateButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DuplicateButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(DuplicateButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Deferred through enqueueWork so the menu changes run on the main game thread and not on
		// the network thread; getSender is read inside the queued task.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// Marked handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player player, int buttonID, int x, int y, int z) {
		Level world = player.m_9236_();
		HashMap guistate = DuplicateMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Returns unless f_36096_ is a DuplicateMenu, so slot indices 0 to 9 below always address
		// that menu type.
		if (!(player.f_36096_ instanceof DuplicateMenu))
			return;
		// Only button 0 has an effect; any other id returns with no change.
		if (buttonID == 0) {

			// Doubling any count below 1073741734 gives at most 2147483466, which is under the int
			// maximum 2147483647. At or above the threshold, slot 0 is set to 1 and slots 1 to 9
			// are set to 0 instead of doubling.
			if (player.f_36096_.m_38853_(0).m_7993_().m_41613_() >= 1073741734) {
				player.f_36096_.m_38853_(0).m_7993_().m_41764_(1);
				player.f_36096_.m_38853_(1).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(2).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(3).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(4).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(5).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(6).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(7).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(8).m_7993_().m_41764_(0);
				player.f_36096_.m_38853_(9).m_7993_().m_41764_(0);

				player.f_36096_.m_38946_();

			} else if (player.f_36096_.m_38853_(0).m_7993_().m_41613_() < 1073741734) {
				// Example: a slot 0 count of 8 from m_41613_ is passed to m_41764_ as 16.
				player.f_36096_.m_38853_(0).m_7993_()
						.m_41764_(player.f_36096_.m_38853_(0).m_7993_().m_41613_() * 2);
				// Nine separate m_41777_ calls, one for each target slot, all taken after the
				// doubling above.
				ItemStack finalitemstack = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack1 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack2 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack3 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack4 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack5 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack6 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack7 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();
				ItemStack finalitemstack8 = player.f_36096_.m_38853_(0).m_7993_().m_41777_();

				player.f_36096_.m_38853_(1).m_5852_(finalitemstack);
				player.f_36096_.m_38853_(2).m_5852_(finalitemstack1);
				player.f_36096_.m_38853_(3).m_5852_(finalitemstack2);
				player.f_36096_.m_38853_(4).m_5852_(finalitemstack3);
				player.f_36096_.m_38853_(5).m_5852_(finalitemstack4);
				player.f_36096_.m_38853_(6).m_5852_(finalitemstack5);
				player.f_36096_.m_38853_(7).m_5852_(finalitemstack6);
				player.f_36096_.m_38853_(8).m_5852_(finalitemstack7);
				player.f_36096_.m_38853_(9).m_5852_(finalitemstack8);

				player.f_36096_.m_38946_();

			}
		}
	}

	/**
	 * The class is subscribed on the MOD bus, so this runs on common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		HeavenBlockMod.addNetworkMessage(DuplicateButtonMessage.class, DuplicateButtonMessage::buffer,
				DuplicateButtonMessage::new, DuplicateButtonMessage::handler);
	}
}
