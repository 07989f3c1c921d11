package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.world.inventory.DuplicateMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * Right-click item that opens the Duplicate menu. It never uses up or changes the stack.
 */
public class DuplicatorItem extends Item {
	public DuplicatorItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack stack = entity.m_21120_(hand);
		// The screen opens only on the server side for a ServerPlayer. In every other case nothing
		// opens, but the call still returns SUCCESS.
		if (!world.m_5776_() && entity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Duplicate");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					// The server-side DuplicateMenu reads one BlockPos from this buffer, so it is
					// given the same position the client receives.
					packetBuffer.m_130064_(entity.m_20183_());
					return new DuplicateMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				// The client copy of DuplicateMenu reads exactly one BlockPos from this buffer, so
				// this write and the one above must stay in step.
				buf.m_130064_(entity.m_20183_());
			});
		}
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
	}
}
