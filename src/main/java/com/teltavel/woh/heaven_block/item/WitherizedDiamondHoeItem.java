package com.teltavel.woh.heaven_block.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Its tier numbers are the same as the other Witherized Diamond tools'. It is repaired with
 * Items.f_42679_ and is correct only for BlockTags.f_144281_.
 */
public class WitherizedDiamondHoeItem extends HoeItem {
	public WitherizedDiamondHoeItem() {
		super(new Tier() {
			public int m_6609_() {
				return 4096;
			}

			public float m_6624_() {
				return 1f;
			}

			public float m_6631_() {
				return 29f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 32;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43927_(new ItemStack(Items.f_42679_));
			}
		}, -3, 0f, new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
	}

	@Override
	public boolean m_8096_(BlockState blockstate) {
		return blockstate.m_204336_(BlockTags.f_144281_);
	}
}
