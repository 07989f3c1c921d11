package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Its tier numbers are the same as the other Metalized Skeletal tools', so change them together.
 * It is correct only for blocks in BlockTags.f_144282_.
 */
public class MetalizedSkeletalPickaxeItem extends PickaxeItem {
	public MetalizedSkeletalPickaxeItem() {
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
		}, 1, -2.8f, new Item.Properties());
	}

	@Override
	public boolean m_8096_(BlockState blockstate) {
		return blockstate.m_204336_(BlockTags.f_144282_);
	}
}
