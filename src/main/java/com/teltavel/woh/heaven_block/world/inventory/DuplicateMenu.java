package com.teltavel.woh.heaven_block.world.inventory;

import com.teltavel.woh.heaven_block.init.HeavenBlockModMenus;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ten internal slots plus the 36 player slots. Nothing is stored between openings, because the
 * internal items go back to the player on close.
 */
public class DuplicateMenu extends AbstractContainerMenu {
	/**
	 * This map is static, so every open menu and every player shares one map.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final SimpleContainer internal;

	public DuplicateMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HeavenBlockModMenus.DUPLICATE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// The container and each slot both allow Integer.MAX_VALUE, so neither one caps how many
		// items a slot holds.
		this.internal = new SimpleContainer(10) {
			@Override
			public int m_6893_() {
				return Integer.MAX_VALUE;
			}
		};
		BlockPos pos = null;
		// With no extra data, x, y and z stay 0.
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Slot 0 sits alone at (79, 17). Slots 1 to 9 form a row at y 53, with x from 8 to 152 in
		// steps of 18.
		this.m_38897_(new Slot(internal, 0, 79, 17) {
			@Override
			public int m_6641_() {
				return Integer.MAX_VALUE;
			}
		});
		for (int i = 1; i < 10; ++i) {
			this.m_38897_(new Slot(internal, i, 8 + (i - 1) * 18, 53) {
				@Override
				public int m_6641_() {
					return Integer.MAX_VALUE;
				}
			});
		}
		// Menu indexes run 0 to 9 for the internal slots, 10 to 36 for inventory indexes 9 to 35
		// in rows from y 84, and 37 to 45 for the hotbar at y 142.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 0 + 8 + sj * 18, 0 + 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 0 + 8 + si * 18, 0 + 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu stays valid whatever the player does.
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		// Shift-click always returns an empty stack, so it moves nothing.
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		// Only the server side hands items back, one internal slot at a time.
		if (playerIn instanceof ServerPlayer) {
			for (int i = 0; i < internal.m_6643_(); ++i) {
				ItemStack stack = internal.m_8020_(i);
				// The slot is emptied before its stack goes to the player, so the stack is never
				// in both places.
				internal.m_6836_(i, ItemStack.f_41583_);
				if (!stack.m_41619_())
					playerIn.m_150109_().m_150079_(stack);
			}
		}
	}
}
