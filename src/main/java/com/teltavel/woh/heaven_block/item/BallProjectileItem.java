/*
 * Defines an epic-rarity item built with m_41487_(0) and no m_41486_ call, whose m_8102_ override
 * returns 0 for any stack and block state.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.state.BlockState;

public class BallProjectileItem extends Item {

    public BallProjectileItem() {
        super(new Item.Properties().m_41487_(0).m_41497_(Rarity.EPIC));
    }

    @Override
    public float m_8102_(ItemStack par1ItemStack, BlockState par2Block) {
        return 0;
    }
}
