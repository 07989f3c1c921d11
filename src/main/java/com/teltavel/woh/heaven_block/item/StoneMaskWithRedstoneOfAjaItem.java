/*
 * An epic item, stacking to 5, whose use always swings the hand and returns SUCCESS. If the item
 * behind m_21205_() is this mask and isVampire is set, it calls m_21219_ and writes four attribute
 * base values. If the conditions below also hold, it deals 19, or 2 for an isUltimateLifeForm
 * holder, and grants that flag when m_21223_() stays above 4. A second check then deals 40 to any
 * holder of the mask still lacking the flag.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class StoneMaskWithRedstoneOfAjaItem extends Item {
	public StoneMaskWithRedstoneOfAjaItem() {
		super(new Item.Properties().m_41487_(5).m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player p, InteractionHand hand) {
		ItemStack stack = p.m_21120_(hand);
		p.f_20911_ = true;
		p.f_20912_ = hand;
		p.m_6674_(hand);
		super.onEntitySwing(stack, p);
		// Tests the item behind m_21205_(), not the stack taken from the hand argument.
		if (p.m_21205_().m_41720_() == HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() && p.getPersistentData().m_128471_("isVampire")) {
			p.m_21219_();
			p.m_21051_(Attributes.f_22281_).m_22100_(1);
			p.m_21051_(Attributes.f_22284_).m_22100_(0);
			p.m_21051_(Attributes.f_22285_).m_22100_(0);
			p.m_21051_(Attributes.f_22278_).m_22100_(0);
			// Daytime, bright light, open sky above the head and no helmet
			if (p.m_9236_().m_46461_() &&
					(p.m_213856_() > 0.5) && p.m_9236_().m_45527_(new BlockPos(p.m_20183_().m_123341_(), (int) (p.m_20183_().m_123342_() + p.m_20192_()), p.m_20183_().m_123343_())) &&
					(p.m_150109_().m_36052_(3).m_41619_())) {
				// The amount depends on the flag before this use: 19 without isUltimateLifeForm, 2
				// with it.
				if (!p.getPersistentData().m_128471_("isUltimateLifeForm")) {
					p.m_6469_(p.m_269291_().m_287172_(), 19);
				} else {
					p.m_6469_(p.m_269291_().m_287172_(), 2);
				}
				// Checked after the damage, so a reading of 4 or less leaves the flag unset.
				if (p.m_21223_() > 4) {
					p.getPersistentData().m_128379_("isUltimateLifeForm", true);
				}
			}
		}
		// Runs after the block above, so a player who just gained isUltimateLifeForm skips it,
		// while anyone still lacking it, vampire or not, gets m_21219_ and 40.
		if (p.m_21205_().m_41720_() == HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() && !p.getPersistentData().m_128471_("isUltimateLifeForm")) {
			p.m_21219_();
			p.m_6469_(p.m_269291_().m_287172_(), 40);
		}
		if ((p.getPersistentData().m_128471_("isUltimateLifeForm"))) {
			p.getPersistentData().m_128379_("isUltimateLifeForm", true);
		}
		return new InteractionResultHolder(InteractionResult.SUCCESS, stack);
	}
}
