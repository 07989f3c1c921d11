/*
 * Defines a four-piece armor set whose pieces share one material definition, and whose full set
 * changes how a player takes damage, dies and regenerates. Each piece's m_6883_ lifts certain
 * enchantment levels that sit inside a fixed band up to a higher level. The nested handler keeps
 * all its state in each player's persistent data. onAttack stores the health before a hit as
 * "prevHealth", and onDeath reads it to choose between a 1-HP save and a cooldown-gated revive
 * that sets "canceledTheDeath"; onPlayerUpdate counts ticks under that flag until it clears. Every
 * handler first requires the full set through isInWitherizedArmor, and the death and hurt paths
 * also require ObaHebiumRingItem.ObaHebun.ringOn to be false.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.ArrayList;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Abstract base for the four pieces. Its constructor builds a new anonymous ArmorMaterial on every
 * call, so each piece gets its own material object with identical values. Subclasses only choose
 * the Type and the Properties.
 */
public abstract class WitherizedDiamondItem
        extends ArmorItem {
    /**
     * Helmet piece, built with Type.HELMET and RARE rarity. It boosts five enchantments from the
     * 4–6 band to 7, plus f_44986_ and f_44972_ with their own bands.
     */
    public static class Helmet extends WitherizedDiamondItem
    {
        public Helmet() {
            super(ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
        }

        @Override//Raises mid-level enchantments on this piece to their boosted level


        public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected){
            MinecraftForge.EVENT_BUS.start();
            // Band check: the body runs only when m_44843_ reports 4, 5 or 6. A level of 3 or
            // less, including 0 when the enchantment is absent, is left alone. Once m_44843_
            // reports 7 the test fails, so later calls do not rewrite the level again.
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) > 3)) {
                // The target level 7 is first handed to m_41663_, then applied again through the
                // m_44831_ map and m_44865_ on the next two lines.
                itemstack.m_41663_(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                // super.m_6883_ runs inside every branch that fires and once more at the end of
                // the method. A call where several bands match therefore passes through the
                // parent's m_6883_ several times.
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            // f_44986_ uses a wider band and a higher target: any level from 3 to 9 becomes 10.
            // For example 3 jumps straight to 10, while 2 stays as it is.
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) < 10) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            // f_44972_ starts lower than the first five: levels 3 to 6 become 7. So a level of 3
            // qualifies here, although it would be skipped for f_44965_.
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            // Because this call is unconditional, the parent m_6883_ runs at least once per call
            // even when no band matched.
            super.m_6883_(itemstack, world, entity, slot, selected);
        }

        /**
         * The slot and type arguments are ignored and a fixed layer_1 path is returned. The
         * chestplate and boots return the same path; only the leggings use layer_2.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/witherized_diamond__layer_1.png";
        }
    }
    /**
     * Chestplate: the same seven band rules as the helmet. It differs only in the Type passed to
     * the shared constructor.
     */
    public static class Chestplate extends WitherizedDiamondItem
    {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
        }

        @Override//Raises mid-level enchantments on this piece to their boosted level


        public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected){
            MinecraftForge.EVENT_BUS.start();
            // Each piece holds its own copy of these checks rather than calling a shared helper.
            // Any change to a band or target has to be repeated in all four m_6883_ overrides to
            // keep the pieces consistent.
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            // Worked case: a chestplate with f_44986_ at 9 is raised to 10 on the next call. At 10
            // the < 10 test fails, so nothing further is rewritten.
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) < 10) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        /**
         * Same layer_1 path as the helmet, again independent of the slot argument.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/witherized_diamond__layer_1.png";
        }
    }
    /**
     * Leggings: the only piece with an eighth rule, for f_220304_, and the only one whose texture
     * comes from layer_2.
     */
    public static class Leggings extends WitherizedDiamondItem
    {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
        }

        @Override//Raises mid-level enchantments on this piece to their boosted level


        public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected){
            MinecraftForge.EVENT_BUS.start();
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            // f_220304_ has the narrowest band: only 3 and 4 qualify, and both become 5. A level
            // of 5 or more, or 2 and below, is skipped.
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_220304_, itemstack) < 5) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_220304_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_220304_, 5);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_220304_, 5);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) < 10) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            // layer_2 is returned here, unlike the other three pieces.
            return "heaven_block:textures/models/armor/witherized_diamond__layer_2.png";
        }
    }
    /**
     * Boots: the same rules as the helmet and chestplate, without the leggings-only f_220304_
     * rule.
     */
    public static class Boots extends WitherizedDiamondItem
    {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
        }

        @Override//Raises mid-level enchantments on this piece to their boosted level


        public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected){
            MinecraftForge.EVENT_BUS.start();
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44965_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44966_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44968_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44967_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) > 3)) {
                itemstack.m_41663_(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44969_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            // As on the other pieces, f_44986_ from 3 to 9 becomes 10. With both this rule and the
            // f_44972_ rule matching, super.m_6883_ runs three times in one call.
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) < 10) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44986_, 10);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            if ((net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) < 7) && (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(Enchantments.f_44972_, itemstack) > 2)) {
                itemstack.m_41663_(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44972_, 7);
                net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(itemstack), itemstack);
                super.m_6883_(itemstack, world, entity, slot, selected);
            }
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
            // Boots share the layer_1 path with the helmet and chestplate.
            return "heaven_block:textures/models/armor/witherized_diamond__layer_1.png";
        }
    }
    // Kept in each wearer's own data: one item instance serves every player
    public static void setPrevHealth(Player player, Float prevHealth) { player.getPersistentData().m_128350_("prevHealth", prevHealth);}
    /**
     * Reads back the float that setPrevHealth writes under the same "prevHealth" key. onDeath is
     * its reader, so a key spelled differently here would silently break the 1-HP save.
     */
    public static float getPrevHealth(Player player) {return player.getPersistentData().m_128457_("prevHealth");}
    /**
     * Read by onDeath: while "getRekt" is true, both the 1-HP save and the revive are skipped. The
     * cooldown flag is still set afterwards.
     */
    public static boolean isGetRekt(Player player) {return player.getPersistentData().m_128471_("getRekt");}
    /**
     * The only caller in the shown code is setRekt in the handler class.
     */
    public static void setGetRekt(Player player, boolean getRekt) {player.getPersistentData().m_128379_("getRekt", getRekt);}
    /**
     * Passes type and properties through to ArmorItem along with an inline material. Every method
     * below that takes a Type indexes a four-entry array with type.m_266308_().m_20749_(). That
     * index must be 0 to 3, or an ArrayIndexOutOfBoundsException follows.
     */
    public WitherizedDiamondItem( Type type, Properties properties ) {
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(Type type) {
                // Durability is the array entry times 573. The entries 15, 17, 18 and 16 give
                // 8595, 9741, 10314 and 9168 for indices 0 to 3.
                return new int[]{15, 17, 18, 16}[type.m_266308_().m_20749_()] * 573;
            }

            @Override
            public int m_7366_(Type type) {
                // Defense for indices 0 to 3 is 3, 6, 8 and 3, which adds up to 20 across a full
                // set.
                return new int[]{3, 6, 8, 3}[type.m_266308_().m_20749_()];
            }

            @Override
            public int m_6646_() {
                // Returns 32. Like the other constants in this material, it is the same for every
                // piece.
                return 32;
            }

            @Override
            public SoundEvent m_7344_() {
                // The sound is looked up in the Forge sound registry by the name
                // "entity.wither_skeleton.ambient". With no namespace given, ResourceLocation
                // places that name in the minecraft namespace.
                return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither_skeleton.ambient"));
            }

            @Override
            public Ingredient m_6230_() {
                // Either of two stacks satisfies the ingredient: Items.f_42679_ or the mod's
                // WITHERIZED_DIAMOND_INGOT. The ingot supplier's get() is evaluated each time this
                // method runs.
                return Ingredient.m_43927_(new ItemStack(Items.f_42679_), new ItemStack(
                        HeavenBlockModItems.WITHERIZED_DIAMOND_INGOT.get()
                ));
            }
            @Override
            public String m_6082_() {
                // Returns "witherized_diamond". The pieces separately return literal texture paths
                // from getArmorTexture that start with the same word.
                return "witherized_diamond";
            }

            @Override
            public float m_6651_() {
                // m_6651_ returns 5 here and m_6649_ returns 0.1f below. Neither takes a Type, so
                // both values are the same for all four pieces.
                return 5;
            }

            @Override
            public float m_6649_() {
                return 0.1f;
            }
        }, type, properties);
    }

    /**
     * Registered as an event-bus subscriber for the "heaven_block" mod id. The class has no
     * fields; every piece of per-player state lives in the player's persistent data under string
     * keys.
     */
    @Mod.EventBusSubscriber(modid =  "heaven_block")
    public static class witherizedAbilityHandler {
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
            Player player = event.getEntity();
            if(isInWitherizedArmor(player)) {
                // Only sends this text with the flag true. No persistent key is changed, so a
                // running cooldown keeps counting in the tick handler.
                player.m_5661_(Component.m_237113_("Reset-ed the Death Cancellation Program!"), true);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onAttack(LivingAttackEvent event) {
            // The health recorded here, at the attack event, is what onDeath later compares
            // against. For a killing hit it is the health the player had before that hit landed.
            if(event.getEntity() instanceof Player) {
                Player player = (Player) event.getEntity();

                if(isInWitherizedArmor(player)) {
                    // m_21223_ is boxed to a Float for setPreHealth, which checks the armor again
                    // before writing.
                    setPreHealth(player, player.m_21223_());
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onDeath(LivingDeathEvent event) {
            if(event.getEntity() instanceof Player) {
                Player player = (Player) event.getEntity();

                // While ObaHebiumRingItem.ObaHebun.ringOn(player) is true, neither save applies
                // and the death goes ahead untouched.
                if(isInWitherizedArmor(player) && !ObaHebiumRingItem.ObaHebun.ringOn(player)) {
                    // A lethal hit taken from high enough health leaves the wearer at 1 HP instead
                    if (!isGetRekt(player) && player.m_21233_() > 15){
                        // First tier covers m_21233_ from 16 to 20: a prevHealth above 11 turns
                        // the death into survival at 1 health. The early returns skip setting
                        // "canceledTheDeath" at the end, so this save starts no cooldown and
                        // leaves the revive available.
                        if (player.m_21233_() <= 20 && getPrevHealth(player) > 11) {
                            player.m_21153_(1f);
                            event.setCanceled(true);
                            return;
                        }
                        // Otherwise the threshold is a quarter of m_21233_, as long as that
                        // quarter is under 200 (m_21233_ below 800). Example: at 20 with
                        // prevHealth 8, the first tier fails (8 ≤ 11), but 8 > 20/4 = 5 still
                        // saves. At 40, prevHealth must exceed 10.
                        if (player.m_21233_() / 4 < 200) {
                            if (getPrevHealth(player) > player.m_21233_() / 4){
                                player.m_21153_(1f);
                                event.setCanceled(true);
                                return;
                            }
                        } else if (getPrevHealth(player) > 200){
                            player.m_21153_(1f);
                            event.setCanceled(true);
                            return;
                        }
                    }
                    // Revive path: reached when no 1-HP save fired, "getRekt" is false and no
                    // cooldown is active.
                    if(!isGetRekt(player) && !player.getPersistentData().m_128471_("canceledTheDeath")) {
                        player.m_5661_(Component.m_237113_("Death Nullify is on a 3-minute cooldown."), true);

                        Level world = player.m_9236_();
                        if(world instanceof ServerLevel) {
                            ServerLevel worldServer = (ServerLevel) world;
                            // Particles and the sound command are only issued on a ServerLevel.
                            // The cancel and the health changes below run on either side.
                            worldServer.m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 99, 0.5D, 0.5D, 0.5D, 1D);

                            // The totem sound is played by running this command text through the
                            // server's command handling, with a command source derived from the
                            // player.
                            worldServer.m_7654_().m_129892_().m_230957_(player.m_20203_().m_81348_(player.m_20182_()).m_81325_(4).m_81324_(), "execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 1 1");
                        }
                        // Canceling the death event is what keeps the player alive. The steps that
                        // follow put the player back in a usable state.
                        event.setCanceled(true);

                        // The base value of the f_22276_ attribute is floored at 20.0; a lower
                        // base is raised, and a higher one is kept.
                        if(player.m_21051_(Attributes.f_22276_).m_22115_() < 20.0D)
                            player.m_21051_(Attributes.f_22276_).m_22100_(20.0D);

                        player.m_21219_();
                        // Health becomes 35% of m_21233_, for example 7 when it reads 20. This
                        // runs after m_21219_ on the line above.
                        player.m_21153_(player.m_21233_() * 0.35f);


                        // m_6103_ is raised to at least 8; a larger existing value is left as it
                        // is.
                        if(player.m_6103_() < 8f)
                            player.m_7911_(8f);

                        player.m_252836_();

                        // Math.round returns 0 only when Math.random()*100 is below 0.5, so this
                        // bonus fires with about a 0.5% chance. It refills health to m_21233_ and
                        // raises m_6103_ to at least 16.
                        if(Math.round(Math.random() * 100.0d) < 1L) {
                            event.setCanceled(true);
                            player.m_21153_(player.m_21233_());

                            if(player.m_6103_() < 16f)
                                player.m_7911_(16f);
                        }
                    }
                    // Set after every full-set death without the ring that did not return through
                    // a 1-HP save. That includes deaths allowed through because of "getRekt" or an
                    // active cooldown. The tick handler's count starts from here.
                    player.getPersistentData().m_128379_("canceledTheDeath", true);
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onGetHurt(LivingHurtEvent event) {
            // Entities that are not players are ignored.
            if(!(event.getEntity() instanceof Player))
                return;

            if(event.getEntity() instanceof Player) {
                Player player = (Player) event.getEntity();

                if(isInWitherizedArmor(player) && !ObaHebiumRingItem.ObaHebun.ringOn(player)) {
                    // Damage from every source is halved before anything else, so a 10-point hit
                    // becomes 5 before the chance below can void it.
                    event.setAmount(event.getAmount() * 0.5f);

                    // The dodge roll and the extra health apply only while m_21223_ is at least
                    // 20% of m_21233_, for example 4 or more when it reads 20.
                    if(player.m_21223_() >= player.m_21233_() * 0.2) {
                        // Math.round(random*100) < 15 holds for random*100 below 14.5, so the
                        // dodge chance is about 14.5%. Damage of type f_286979_ is never dodged,
                        // and nothing is dodged while the revive is on cooldown.
                        if(!event.getSource().m_276093_(DamageTypes.f_286979_) && !player.getPersistentData().m_128471_("canceledTheDeath") && Math.round(Math.random() * 100.0d) < 15L) {
                            event.setAmount(0);
                            event.setCanceled(true);

                            if(player.m_9236_() instanceof ServerLevel)
                                ((ServerLevel) player.m_9236_()).m_7654_().m_129892_().m_230957_(player.m_20203_().m_81348_(player.m_20182_()).m_81325_(4).m_81324_(), "execute as @p run playsound minecraft:entity.arrow.hit_player master @s ~ ~ ~ 0.5 1");

                            player.m_5661_(Component.m_237113_("Damage reduced by 100%"), true);
                        }
                        // Runs on every hurt above the 20% line, whether or not the dodge fired,
                        // adding 1 health at the hurt event.
                        player.m_21153_(player.m_21223_() + 1);
                    }

                    // f_19802_ is set to 30 on every hurt of a full-set wearer without the ring,
                    // including hits taken below the 20% line.
                    player.f_19802_ = 30;
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            Player player = event.player;

            // Only the END phase is handled, so each step below runs once per tick. The whole
            // block requires the full set, so the cooldown pauses while any piece is off.
            if(event.phase == TickEvent.Phase.END && isInWitherizedArmor(player)) {
                // While no revive is pending, the counter is held at 0, so each new cooldown
                // starts counting from zero.
                if(!player.getPersistentData().m_128471_("canceledTheDeath"))
                    player.getPersistentData().m_128376_("temporaryDeathBypassCooldown", (short)0);

                // The counter goes up by one per END tick while "canceledTheDeath" is set. It is
                // stored as a short, and 3600 fits well within that range.
                if(player.getPersistentData().m_128471_("canceledTheDeath"))
                    player.getPersistentData().m_128376_("temporaryDeathBypassCooldown", (short)(player.getPersistentData().m_128448_("temporaryDeathBypassCooldown") + 1));

                // 3600 ticks is three minutes at the standard 20 ticks per second, matching the
                // message onDeath sends. Reaching it plays a sound, announces that the revive is
                // ready and clears both keys.
                if(player.getPersistentData().m_128448_("temporaryDeathBypassCooldown") >= 3600) {
                    player.m_9236_().m_7654_().m_129892_().m_230957_(player.m_20203_().m_81348_(player.m_20182_()).m_81325_(4).m_81324_(), "execute as @p run playsound minecraft:entity.arrow.hit_player master @s ~ ~ ~ 0.5 2");

                    player.m_5661_(Component.m_237113_("Death Cancellation is ready!").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.BOLD), true);
                    player.getPersistentData().m_128376_("temporaryDeathBypassCooldown", (short)0);
                    player.getPersistentData().m_128379_("canceledTheDeath", false);
                }


                // On ticks where f_19797_ is divisible by 20 and m_21223_ is above 0, health rises
                // by 1 and the effect filter runs.
                if(player.m_21223_() > 0 && player.f_19797_ % 20 == 0) {
                    player.m_21153_(player.m_21223_() + 1);

                    // The loop iterates over a copy of the active effects, so m_21195_ can remove
                    // entries without changing the collection being looped over.
                    ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());

                    for(MobEffectInstance potion : effects) {
                        // Removes each effect whose m_19486_() is false and whose category is not
                        // NEUTRAL. Neutral effects and effects with m_19486_() true are kept.
                        if(!potion.m_19544_().m_19486_() && potion.m_19544_().m_19483_() != MobEffectCategory.NEUTRAL)
                            player.m_21195_(potion.m_19544_());
                    }
                }

                // Every 100 ticks, m_36324_ gains 1 on its int value, stopping at 20. It also
                // gains 1 on its float value while that is below 20.0, so 19.5 becomes 20.5.
                if(player.f_19797_ % 100 == 0) {
                    if(player.m_36324_().m_38702_() < 20)
                        player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 1);

                    if(player.m_36324_().m_38722_() < 20.0f)
                        player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 1);
                }
            }
        }

        /**
         * The only writer of the "getRekt" flag; nothing in the shown code resets it on its own.
         */
        public static void setRekt(Player player, boolean bool){
            setGetRekt(player, bool);
        }

        /**
         * Health is stored only while the full set is worn. After the set comes off, "prevHealth"
         * keeps the value from the last attack taken while wearing it.
         */
        public static void setPreHealth(Player player, Float health){
            if (isInWitherizedArmor(player)) {
                setPrevHealth(player, health);
            }
        }

        /**
         * All four slots must match. Indices 3 down to 0 are compared with the helmet, chestplate,
         * leggings and boots in that order, and the first mismatch returns false.
         */
        public static boolean isInWitherizedArmor(Player player) {
            if(player.m_150109_().m_36052_(3).m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_HELMET.get()) {
                if(player.m_150109_().m_36052_(2).m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_CHESTPLATE.get()) {
                    if(player.m_150109_().m_36052_(1).m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_LEGGINGS.get()) {
                        if(player.m_150109_().m_36052_(0).m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_BOOTS.get()) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }
}
