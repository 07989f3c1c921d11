/*
 * A pickaxe-based item built on an inline tier whose two float members return positive infinity,
 * whose int members return 0, Integer.MAX_VALUE and 127, and whose ingredient is one hebium ingot.
 * In the main hand it adds four attribute modifiers on top of the inherited ones. It matches every
 * block state at infinite speed and accepts every default Forge tool action set listed below.
 * After a hit or a mined block it passes 0 to m_41721_ on the stack. While selected it tops up the
 * holding player each tick, and a left-click builds one damage source and applies an infinite
 * amount four times.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class RingPowerSourceItem extends PickaxeItem {
	public RingPowerSourceItem() {
		// The anonymous Tier is created per constructor call, and m_6282_ calls
		// HeavenBlockModItems.HEBIUM_INGOT.get() each time it runs rather than once at
		// construction.
		super(new Tier() {
			public int m_6609_() {
				return 0;
			}
			public float m_6624_() {
				return Float.POSITIVE_INFINITY;
			}
			public float m_6631_() {
				return Float.POSITIVE_INFINITY;
			}
			public int m_6604_() {
				return Integer.MAX_VALUE;
			}
			public int m_6601_() {
				return 127;
			}
			public Ingredient m_6282_() {
				return Ingredient.m_43927_(new ItemStack((ItemLike) HeavenBlockModItems.HEBIUM_INGOT.get()));
			}
		}, 0, Float.POSITIVE_INFINITY, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		// Only the main hand gets the extra modifiers; every other slot returns the inherited map
		// unchanged.
		if (slot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			// Inherited modifiers are copied in first; the builder keeps every entry, so an
			// attribute already present from super gains a second modifier instead of being
			// replaced.
			builder.putAll(super.m_7167_(slot));
			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
			// The UUID field f_41375_ is reused for this and the next two modifiers, each on a
			// different attribute.
			builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
			// Both reach modifiers add a flat 4 with ADDITION, so each reach value rises by 4
			// while the item is in the main hand.
			builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(f_41375_, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
			builder.put(ForgeMod.BLOCK_REACH.get(), new AttributeModifier(f_41375_, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(slot);
	}

	@Override
	public boolean m_8096_(BlockState blockstate) {
		// Returns true for any block state, whatever the tier says.
		return true;
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		// An action is accepted if it appears in any of the seven default action sets; an action
		// outside all of them returns false.
		return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction)
				|| ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_SHEARS_ACTIONS.contains(toolAction)
				|| ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
	}

	@Override
	public float m_8102_(ItemStack itemstack, BlockState blockstate) {
		// The same infinite value is returned for every stack and block state.
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The target's f_19802_ is set to 0, while the inventory tick sets the holder's own
		// f_19802_ to 20.
		entity.f_19802_ = 0;
		itemstack.m_41721_(0);
		return true;
	}

	@Override
	public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
		// Same stack reset as after a hit, applied after every mined block.
		itemstack.m_41721_(0);
		return true;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// Non-player entities skip straight to the inherited tick.
		if (entity instanceof Player player) {
			// Runs only while the item is in the selected slot and m_21223_() is above 0; at 0
			// nothing is topped up.
			if ((player.m_21223_() > 0) && selected) {
				player.m_21153_(player.m_21233_());
				player.m_252836_();
				// Each top-up is a floor: a value of 250 becomes 300, while 400 is left as it is,
				// and the same holds for the two values floored at 20.
				if (player.m_20146_() < 300)
					player.m_20301_(300);
				if (player.m_36324_().m_38702_() < 20)
					player.m_36324_().m_38705_(20);
				if (player.m_36324_().m_38722_() < 20)
					player.m_36324_().m_38717_(20);
				player.f_19802_ = 20;
			}
		}
		// Super runs for every entity, selected or not.
		super.m_6883_(itemstack, world, entity, slot, selected);
	}

	@Override
	public boolean onLeftClickEntity(ItemStack itemstack, Player sourceentity, Entity entity) {
		// The damage type is looked up through the attacker's level registry access on every
		// click, with the attacker as the source entity.
		DamageSource ultimate = new DamageSource(sourceentity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), sourceentity);
		float damage = Float.POSITIVE_INFINITY;
		// m_20254_(1) runs on every entity, living or not.
		entity.m_20254_(1);
		if (entity instanceof LivingEntity livingEntity) {
			// Living targets have their fields set, the attacker passed to m_6598_ and the
			// infinite amount recorded through m_21231_ before any m_6469_ call.
			livingEntity.f_20916_ = 10;
			livingEntity.m_7911_(0);
			livingEntity.m_6598_(sourceentity);
			livingEntity.m_21231_().m_289194_(ultimate, damage);
			livingEntity.m_146850_(GameEvent.f_223706_);
		}
		// m_6469_ is called four times with the same source and amount; the return value of each
		// call is ignored.
		entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
		entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
		entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
		entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
		// Returning false does not cancel the normal attack that follows.
		return false;
	}
}
