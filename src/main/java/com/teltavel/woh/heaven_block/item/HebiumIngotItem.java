/*
 * Defines an item built with m_41487_(64), m_41486_ and EPIC rarity, whose m_6883_ calls
 * MinecraftForge.EVENT_BUS.start() and then the superclass version on every invocation.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class HebiumIngotItem extends Item {
    public HebiumIngotItem() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        MinecraftForge.EVENT_BUS.start();
        super.m_6883_(itemstack, world, entity, slot, selected);
    }
}
