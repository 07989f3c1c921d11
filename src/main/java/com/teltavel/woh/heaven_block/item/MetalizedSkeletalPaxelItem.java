package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

/**
 * Its tier numbers are the same as the other Metalized Skeletal tools'. It claims every block and
 * every tool action, and every block gets a flat speed of 7, equal to the tier's 7f.
 */
public class MetalizedSkeletalPaxelItem extends AxeItem {
	public MetalizedSkeletalPaxelItem() {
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
		}, 5f, -3f, new Item.Properties());
	}

	@Override
	public boolean m_8096_(BlockState blockstate) {
		return true;
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		return true;
	}

	@Override
	public float m_8102_(ItemStack itemstack, BlockState blockstate) {
		return 7f;
	}
}
