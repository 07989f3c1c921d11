/*
 * A common food item that, when finished by a player, resets that player. It writes base values
 * 20, 1, 0, 0 and 0 to five attributes through m_22100_ and stores false for isVampire,
 * isUltimateLifeForm and isAdvancedGoldenSpinUser. It also clears f_35936_ and f_35935_ on
 * m_150110_ unless m_7500_() is true. The attribute writes and the guarded clear are repeated
 * after the flags, and m_6885_ is called last.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class RokakakaItem extends Item {
	public RokakakaItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(1).m_38765_().m_38767_()));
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
			// Players for whom m_7500_() returns true keep both flags.
			if (!player.m_7500_()) {
				player.m_150110_().f_35936_ = false;
				player.m_150110_().f_35935_ = false;
			}
			// m_21051_ results are dereferenced without a null check, so each of these attributes
			// must exist on the player.
			player.m_21051_(Attributes.f_22276_).m_22100_(20);
			player.m_21051_(Attributes.f_22281_).m_22100_(1);
			player.m_21051_(Attributes.f_22284_).m_22100_(0);
			player.m_21051_(Attributes.f_22285_).m_22100_(0);
			player.m_21051_(Attributes.f_22278_).m_22100_(0);
			// The keys are written as false rather than removed, so they stay present in
			// persistent data.
			player.getPersistentData().m_128379_("isVampire", false);
			player.getPersistentData().m_128379_("isUltimateLifeForm", false);
			player.getPersistentData().m_128379_("isAdvancedGoldenSpinUser", false);
			player.m_21051_(Attributes.f_22276_).m_22100_(20);
			player.m_21051_(Attributes.f_22281_).m_22100_(1);
			player.m_21051_(Attributes.f_22284_).m_22100_(0);
			player.m_21051_(Attributes.f_22285_).m_22100_(0);
			player.m_21051_(Attributes.f_22278_).m_22100_(0);
			if (!player.m_7500_()) {
				player.m_150110_().f_35936_ = false;
				player.m_150110_().f_35935_ = false;
			}
			// Called once, after every write, so it acts on the final values.
			player.m_6885_();
		}
		return itemstack;
	}
}
