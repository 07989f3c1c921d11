package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeMod;

/**
 * The sword shares its tier numbers with the other Metalized Skeletal tools.
 */
public class MetalizedSkeletalSwordItem extends SwordItem {
	public MetalizedSkeletalSwordItem() {
		super(new Tier() {
			public int m_6609_() {
				return 1873;
			}

			public float m_6624_() {
				return 7f;
			}

			public float m_6631_() {
				return 13f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 25;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43927_(new ItemStack(HeavenBlockModItems.METALIZED_SKELETAL_INGOT.get()));
			}
		}, 3, -2.4f, new Item.Properties());
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		// Only the main hand gets 1.5 extra entity reach on top of super's modifiers. A new
		// immutable map is built on every call.
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.putAll(super.m_7167_(equipmentSlot));
			builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(f_41375_, "Tool modifier", 1.5, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(equipmentSlot);
	}
}
