/*
 * An uncommon food item, stacking to 64, with food values 1 and 1, eaten in a use of 1 tick. A
 * player who finishes it gets m_150378_(-1), and both m_36324_() values are floored at 20 and then
 * raised by 20. No effects are applied.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class RokakakaGildedItem extends Item {
	public RokakakaGildedItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON).m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(1).m_38765_().m_38767_()));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.EAT;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 1;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		super.m_5922_(itemstack, world, entity);
		if (entity instanceof Player player) {
			// Passes -1 here, where the golden variants pass 0.
			player.m_36324_().m_150378_(-1);
			if (player.m_36324_().m_38702_() < 20)
				player.m_36324_().m_38705_(20);
			if (player.m_36324_().m_38722_() < 20)
				player.m_36324_().m_38717_(20);
			// Example: a value of 3 floors to 20 and ends at 40, while 25 skips the floor and ends
			// at 45.
			player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 20);
			player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 20);
		}
		return itemstack;
	}
}
