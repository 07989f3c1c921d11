/*
 * Sets up a tiered item whose inline Tier returns fixed values and whose main-hand attribute map
 * adds three ADDITION modifiers to the inherited ones. Its m_7579_ hook clamps the struck entity's
 * f_19802_ to 11 or less. The client-only m_5812_ returns true for any stack.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;

public class CombatCaneItem extends TieredItem {
    public CombatCaneItem() {
        // Every method of this Tier returns a constant: 4f from m_6631_, null from m_6282_ and 0
        // from the other four.
        super(new Tier() {
            public int m_6609_() {
                return 0;
            }

            public float m_6624_() {
                return 0;
            }

            public float m_6631_() {
                return 4f;
            }

			@Override
			public int m_6604_() {
				return 0;
			}

			@Override
			public int m_6601_() {
				return 0;
			}

			@Override
			public Ingredient m_6282_() {
				return null;
			}
        }, new Item.Properties().m_41487_(1));
    }

    /**
     * Only MAINHAND merges super's map with 3 on f_22281_ under f_41374_, plus positive infinity
     * on f_22283_ and 1.6 on ENTITY_REACH, both under f_41375_. Other slots get super's map alone.
     */
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(equipmentSlot));
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", (double) 3f, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(f_41375_, "Tool modifier", 1.6, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    public boolean m_7579_(ItemStack stack, LivingEntity entity, LivingEntity sourceentity) {
        // For example, a value of 20 becomes 11, while 5 or 11 stays unchanged.
        if (entity.f_19802_ > 11)
            entity.f_19802_ = 11;
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }
}
