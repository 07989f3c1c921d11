package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;

/**
 * Shovel on its own tier. On every inventory tick it re-applies a level 10 enchantment, the
 * Unbreakable flag and HideFlags, and it strips two curses.
 */
public class HebiumShovelItem extends ShovelItem {
    public HebiumShovelItem() {
        super(new Tier() {
            public int m_6609_() {
                return 0;
            }

            public float m_6624_() {
                return Float.POSITIVE_INFINITY;
            }

            public float m_6631_() {
                return 28f;
            }

            public int m_6604_() {
                return Integer.MAX_VALUE;
            }

            public int m_6601_() {
                return 127;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(HeavenBlockModItems.HEBIUM_INGOT.get()));
            }
        }, 1.5f, -1.5f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		// Only the main hand gets 3 extra block reach on top of super's modifiers. Every other
		// slot gets super's map unchanged.
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.putAll(super.m_7167_(equipmentSlot));
			builder.put(ForgeMod.BLOCK_REACH.get(),
					new AttributeModifier(f_41375_, "Tool modifier", 3, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(equipmentSlot);
	}

    @Override
    public boolean m_8096_(BlockState blockstate) {
        return blockstate.m_204336_(BlockTags.f_144283_);
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Called with 0 after every mined block, the same as in the tick method. It always reports
        // true.
        itemstack.m_41721_(0);
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // Called with 0 after every hit, and it always reports true.
        itemstack.m_41721_(0);
        return true;
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        // Tops the enchantment up to level 10 only while it is below 10. A level above 10 is left
        // alone.
        if (EnchantmentHelper.m_44843_(Enchantments.f_44984_,itemstack) < 10) {
            itemstack.m_41663_(Enchantments.f_44984_, 10);
            EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44984_, 10);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
            // On a tick that tops up the level, super runs here and again at the end, so it runs
            // twice.
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        // This map is read once. The steps below edit it and write it back to the stack.
        Map<Enchantment, Integer> ench = itemstack.getAllEnchantments();
        MinecraftForge.EVENT_BUS.start();

        // Remove Curse of Binding
        if (ench.containsKey(Enchantments.f_44975_)) {
            ench.remove(Enchantments.f_44975_);
            EnchantmentHelper.m_44865_(ench, itemstack);
        }
        // Remove Curse of Vanishing
        if (ench.containsKey(Enchantments.f_44963_)) {
            ench.remove(Enchantments.f_44963_);
            // When both curses are present the map is written twice; the second write already
            // lacks both of them.
            EnchantmentHelper.m_44865_(ench, itemstack);
        }
        // A stack with no tag is given an empty CompoundTag first.
        CompoundTag tags = itemstack.m_41783_();
        if (tags == null) {
            tags = new CompoundTag();
            itemstack.m_41751_(tags);
        }
        itemstack.m_41721_(0);
        // Written only when the flag is not already true, so a stack that has it is not rewritten
        // every tick.
        if (!itemstack.m_41784_().m_128471_("Unbreakable")) {
            itemstack.m_41784_().m_128379_("Unbreakable", true);
        }
        // A stored value below 4 becomes exactly 4, and 4 or more is kept. For example, 2 becomes
        // 4 and 5 stays 5.
        if (itemstack.m_41784_().m_128445_("HideFlags") < 4) {
            itemstack.m_41784_().m_128344_("HideFlags", (byte) 4);
        }
        super.m_6883_(itemstack, world, entity, slot, selected);
    }
}
