/*
 * An epic item, stacking to 64, whose use raises a spin rank held in persistent data. The change
 * happens only if the player's m_6144_() is true and averageSpinUser is set. It then swings the
 * hand, stores isAdvancedGoldenSpinUser as true, removes the three lower keys and returns SUCCESS.
 * Otherwise it returns PASS and changes nothing.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class SpinningHebiumItem extends Item {
	public SpinningHebiumItem() {
		super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);

		if (entity.m_6144_() && (entity.getPersistentData().m_128471_("averageSpinUser"))) {
			// f_20911_ and f_20912_ are set before m_6674_ and onEntitySwing run.
			entity.f_20911_ = true;
			entity.f_20912_ = hand;
			entity.m_6674_(hand);
			super.onEntitySwing(itemstack, entity);
			if (entity.getPersistentData().m_128471_("isAdvancedGoldenSpinUser")) {
				entity.getPersistentData().m_128379_("isAdvancedGoldenSpinUser", true);
			}
			// Promote to the advanced rank and drop the lower spin ranks
			entity.getPersistentData().m_128379_("isAdvancedGoldenSpinUser", true);
			// Removing averageSpinUser means the guard above fails on the next use unless that key
			// is set again.
			entity.getPersistentData().m_128473_("learningSpin");
			entity.getPersistentData().m_128473_("amateurSpinUser");
			entity.getPersistentData().m_128473_("averageSpinUser");
			return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
		}
		// Both results carry the same stack, and nothing is consumed.
		return new InteractionResultHolder<>(InteractionResult.PASS, itemstack);
	}
}
