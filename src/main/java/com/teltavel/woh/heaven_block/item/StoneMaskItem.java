/*
 * An uncommon item, stacking to 5, whose use always swings the hand and returns SUCCESS. The
 * effect itself needs BLOOD_DROPLET as the item behind m_21206_(). It calls m_21219_, writes four
 * attribute base values and may zero the m_36324_() values. It grants isVampire when m_21223_() is
 * above 19 and uses one droplet unless m_7500_() is true. It then deals damage chosen by the
 * stored flags.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class StoneMaskItem extends Item {
	public StoneMaskItem() {
		super(new Item.Properties().m_41487_(5).m_41486_().m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player p, InteractionHand hand) {
		ItemStack stack = p.m_21120_(hand);
		p.f_20911_ = true;
		p.f_20912_ = hand;
		p.m_6674_(hand);
		super.onEntitySwing(stack, p);
		if (p.m_21206_().m_41720_() == HeavenBlockModItems.BLOOD_DROPLET.get()) {
			p.m_21219_();
			p.m_21051_(Attributes.f_22281_).m_22100_(1);
			p.m_21051_(Attributes.f_22284_).m_22100_(0);
			p.m_21051_(Attributes.f_22285_).m_22100_(0);
			p.m_21051_(Attributes.f_22278_).m_22100_(0);
			// An OR of two negations, so the zeroing is skipped only when both flags are true; a
			// vampire without isUltimateLifeForm is still zeroed.
			if (!p.getPersistentData().m_128471_("isVampire") || !p.getPersistentData().m_128471_("isUltimateLifeForm")) {
				p.m_36324_().m_38705_(0);
				p.m_36324_().m_38717_(0);
			}

			// Checked before the damage, so a reading of 20 grants isVampire and the branch below
			// then picks 9 instead of 19.
			if (p.m_21223_() > 19) {
				p.getPersistentData().m_128379_("isVampire", true);
			}
			// The droplet is used before the damage branch, whether or not isVampire was granted.
			if (!p.m_7500_())
				p.m_21206_().m_41774_(1);

			// Checked first, so isUltimateLifeForm wins even when isVampire is also set.
			if (p.getPersistentData().m_128471_("isUltimateLifeForm")) {
				p.m_6469_(p.m_269291_().m_287172_(), 1);
			} else if (!(p.getPersistentData().m_128471_("isVampire"))) {
				// This branch zeroes the two values again before dealing 19.
				p.m_36324_().m_38705_(0);
				p.m_36324_().m_38717_(0);
				p.m_6469_(p.m_269291_().m_287172_(), 19);
			} else {
				p.m_6469_(p.m_269291_().m_287172_(), 9);
			}
		}
		if (p.getPersistentData().m_128471_("isVampire")) {
			p.getPersistentData().m_128379_("isVampire", true);
		}
		// SUCCESS is returned even when no droplet was present.
		return new InteractionResultHolder(InteractionResult.SUCCESS, stack);
	}
}
