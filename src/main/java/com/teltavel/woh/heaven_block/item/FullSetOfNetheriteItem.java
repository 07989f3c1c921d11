/*
 * On use, puts four new vanilla armor stacks, Items.f_42480_ through f_42483_, into the head,
 * chest, legs and feet slots. The stacks read from m_36052_ indexes 3 to 0 must all pass m_41619_,
 * and m_6144_ must be false. Otherwise FAIL is returned and nothing changes. On success the used
 * stack loses one item unless m_7500_ is true.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class FullSetOfNetheriteItem extends Item {
	public FullSetOfNetheriteItem() {
		super(new Item.Properties().m_41487_(2).m_41486_().m_41497_(Rarity.RARE));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);

		// These stacks carry no extra tags or enchantments, and they are created even when the
		// checks below fail.
		ItemStack helmet = new ItemStack(Items.f_42480_);
        ItemStack chestplate = new ItemStack(Items.f_42481_);
        ItemStack leggings = new ItemStack(Items.f_42482_);
        ItemStack boots = new ItemStack(Items.f_42483_);

		ItemStack head = player.m_150109_().m_36052_(3);
		ItemStack breast = player.m_150109_().m_36052_(2);
		ItemStack leggs = player.m_150109_().m_36052_(1);
		ItemStack feet = player.m_150109_().m_36052_(0);

		if (head.m_41619_() && breast.m_41619_() && leggs.m_41619_() && feet.m_41619_() && !player.m_6144_()) {
			// 装备盔甲
			player.m_8061_(EquipmentSlot.HEAD, helmet);
			player.m_8061_(EquipmentSlot.CHEST, chestplate);
			player.m_8061_(EquipmentSlot.LEGS, leggings);
			player.m_8061_(EquipmentSlot.FEET, boots);

            if(!player.m_7500_())
            	stack.m_41774_(1);

			return new InteractionResultHolder(InteractionResult.SUCCESS, (stack));
		} else {
			return new InteractionResultHolder(InteractionResult.FAIL, (stack));
		}
    }
}
