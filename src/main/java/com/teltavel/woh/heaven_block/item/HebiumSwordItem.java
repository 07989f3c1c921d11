/*
 * Defines a sword item whose left-click override does nearly all of its combat work. It builds one
 * DamageSource tied to the player and tops up several player values. It then resets fields and
 * overwrites attributes on the target and, when m_36403_(0.1) reaches 0.85, on every other entity
 * in the sweep box, before calling m_6469_ with Float.POSITIVE_INFINITY. The m_6883_ override
 * keeps four enchantment levels at a floor, removes two others and forces NBT entries on the
 * stack. The nested SwordUtils class holds Forge event handlers that branch on the attacking
 * player's m_21205_() item, for this sword and other mod weapons, to change damage, effects, drops
 * and tooltips. Neither class keeps fields of its own, so all state lives on the stacks, entities
 * and events passed in.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sword item configured entirely in its constructor; the overrides below handle attribute
 * modifiers, left clicks, tool actions and stack upkeep, while SwordUtils holds event handlers for
 * this and other mod weapons.
 */
public class HebiumSwordItem extends SwordItem {
    /**
     * Integer.MAX_VALUE and -2.4f go to SwordItem's attack-damage modifier and attack-speed
     * parameters, and the Properties carry Rarity.EPIC.
     */
    public HebiumSwordItem() {
        // The Tier is an anonymous class with fixed return values: 0, 0, positive infinity, 0 and
        // 127 for the numeric methods, and an Ingredient built from a single HEBIUM_INGOT stack. A
        // new Tier object is created on each constructor call.
        super(new Tier() {
            public int m_6609_() {
                return 0;
            }

            public float m_6624_() {
                return 0;
            }

            public float m_6631_() {
                return Float.POSITIVE_INFINITY;
            }

            public int m_6604_() {
                return 0;
            }

            public int m_6601_() {
                return 127;
            }

            public Ingredient m_6282_() {
                // HEBIUM_INGOT.get() is called each time m_6282_ runs, not when the Tier is built.
                return Ingredient.m_43927_(new ItemStack[]{new ItemStack((ItemLike) HeavenBlockModItems.HEBIUM_INGOT.get())});
            }
        }, Integer.MAX_VALUE, -2.4f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(equipmentSlot));
            // With ADDITION the 4 is added to the attribute's base before any multiplying
            // operations, so a base of 3 would become 7.
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(f_41375_, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack itemstack, Player player, Entity target) {
        target.m_7311_(1);
        // One DamageSource, taken from the level's registry access and carrying the player as its
        // entity, is built per click. It is reused for the swept entities, the target and a
        // PartEntity's parent.
        DamageSource ultimate = new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), player);
        player.m_21153_(player.m_21233_());
        // Each of the two checks below only raises a value: an m_38702_() of 12 becomes 20, while
        // 25 stays 25. m_38703_ is then passed -20 regardless of either check.
        if (!(player.m_36324_().m_38702_() >= 20)) {
            player.m_36324_().m_38705_(20);
        }
        if (!(player.m_36324_().m_38722_() >= 20)) {
            player.m_36324_().m_38717_((float) 20);
        }
        player.m_36324_().m_38703_((float) -20);
        player.m_5704_(target);
        player.m_5700_(target);
        // f_19802_ is zeroed and m_20331_ and m_6842_ are passed false before any m_6469_ call, so
        // these resets are already in place when the damage is applied further down.
        target.f_19802_ = 0;
        target.m_20331_(false);
        target.m_6842_(false);
        // Below the 0.85 threshold, the sweep and the m_6084_() sounds are skipped and only one
        // sound plays. The target itself is still handled by the code after this if-else.
        if (player.m_36403_((float) 0.1) >= 0.85) {
            // Fully charged swing: apply the same treatment to everything in the sweep area
            for (Entity nearby : player.m_9236_().m_45976_(Entity.class, player.m_21205_().getSweepHitBox(player, target).m_82400_(1.0))) {
                // Excludes the player and the target, which is handled separately below. The
                // distance test uses player.m_20280_(target), not the candidate, so a value above
                // 49 skips every candidate in this loop.
                if (nearby != player
                        && !(player.m_20280_(target) > 49)
                        && !(nearby == target
                        )) {
                    nearby.m_7311_(1);
                    player.m_5704_(nearby);
                    player.m_5700_(nearby);

                    nearby.f_19802_ = 0;
                    nearby.m_20331_(false);
                    nearby.m_6842_(false);
                    // For a swept Player, two of its m_36324_ values are set to 0, while the
                    // attacking player's m_21153_ is set from its own m_21233_().
                    if (nearby instanceof Player) {
                        Player _player = (Player) nearby;
                        _player.m_7911_(0F);
                        _player.m_36384_(true);
                        player.m_21153_(player.m_21233_());
                        _player.m_36324_().m_38705_(0);
                        _player.m_36324_().m_38717_((float) 0);
                    }
                    // Living candidates get f_20916_ set to 10 and the attacker passed to m_6598_.
                    // Four attributes are then overwritten: three to 0 and one to -2.
                    if (nearby instanceof LivingEntity) {
                        ((LivingEntity) nearby).f_20916_ = 10;
                        ((LivingEntity) nearby).m_6598_(player);
                        // A BattleBossEntity is flagged with setRekted(true). Its persistent NBT
                        // gets fullPower set to true and five long keys set to 0: hRTR, healTick,
                        // damageSkipper, explosionMaker and distanceShortener. The main target
                        // gets the identical block below.
                        if ((nearby instanceof BattleBossEntity _datEntL)) {
                            ((BattleBossEntity) nearby).setRekted(true);
                            _datEntL.getPersistentData().m_128379_("fullPower", (true));
                            _datEntL.getPersistentData().m_128356_("hRTR", (long) (0));
                            _datEntL.getPersistentData().m_128356_("healTick", (long) (0));
                            _datEntL.getPersistentData().m_128356_("damageSkipper", (long) (0));
                            _datEntL.getPersistentData().m_128356_("explosionMaker", (long) (0));
                            _datEntL.getPersistentData().m_128356_("distanceShortener", (long) (0));
                        }
                        ((LivingEntity) nearby).m_7911_(0F);
                        ((LivingEntity) nearby).m_147240_((double) 0.4f, (double) Mth.m_14031_(player.m_146908_() * 0.017453292F), (double) (-Mth.m_14089_(player.m_146908_() * 0.017453292F)));
                        player.m_21153_(player.m_21233_());
                        (((LivingEntity) nearby).m_21051_(Attributes.f_22284_)).m_22100_((double) 0);
                        (((LivingEntity) nearby).m_21051_(Attributes.f_22285_)).m_22100_((double) 0);
                        (((LivingEntity) nearby).m_21051_(Attributes.f_22278_)).m_22100_((double) 0);
                        (((LivingEntity) nearby).m_21051_(Attributes.f_22276_)).m_22100_((double) -2);
                        ((LivingEntity) nearby).m_146850_(GameEvent.f_223707_);
                    }
                    // Called with Float.POSITIVE_INFINITY for every candidate, living or not.
                    // Living candidates then also get m_6667_ (players excluded) and m_21153_(0).
                    nearby.m_6469_(ultimate, Float.POSITIVE_INFINITY);
                    if (nearby instanceof LivingEntity) {
                        if (!(nearby instanceof Player)) {
                            ((LivingEntity) nearby).m_6667_(ultimate);
                        }
                        ((LivingEntity) nearby).m_21153_((float) 0);
                        ((LivingEntity) nearby).m_7911_(0F);
                        // Two sounds play at the player's position with a null Player argument for
                        // each living candidate, so a sweep over three mobs plays six sounds.
                        player.m_9236_().m_6263_((Player) null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12314_, player.m_5720_(), 1.3793104f,
                                1f);
                        player.m_9236_().m_6263_((Player) null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12313_, player.m_5720_(), 1.1862069f,
                                1f);
                    }
                }
            }
            // This check runs after the loop but before the target has been handled further down.
            // If target.m_6084_() holds, three sounds play and player.m_36346_() is called.
            if (target.m_6084_()) {
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12317_, player.m_5720_(), 1.2f,
                        1f);
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), 1.3793103448275863f,
                        1f);
                player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), 1.1862068965517242f,
                        1f);
                player.m_36346_();
            }
        } else {
            // An uncharged swing plays only this one sound, but the code after the if-else still
            // hits the target.
            player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12318_, player.m_5720_(), 1, 1);
        }
        // From here the target gets the same treatment as a swept entity, whatever the charge
        // value was.
        if (target instanceof Player) {
            Player _player = (Player) target;
            _player.m_7911_(0F);
            _player.m_36384_(true);
            player.m_21153_(player.m_21233_());
            _player.m_36324_().m_38705_(0);
            _player.m_36324_().m_38717_((float) 0);
        }
        if (target instanceof LivingEntity) {
            ((LivingEntity) target).f_20916_ = 10;
            ((LivingEntity) target).m_6598_(player);
            if ((target instanceof BattleBossEntity _datEntL)) {
                ((BattleBossEntity) target).setRekted(true);
                _datEntL.getPersistentData().m_128379_("fullPower", (true));
                _datEntL.getPersistentData().m_128356_("hRTR", (long) (0));
                _datEntL.getPersistentData().m_128356_("healTick", (long) (0));
                _datEntL.getPersistentData().m_128356_("damageSkipper", (long) (0));
                _datEntL.getPersistentData().m_128356_("explosionMaker", (long) (0));
                _datEntL.getPersistentData().m_128356_("distanceShortener", (long) (0));
            }
            ((LivingEntity) target).m_7911_(0F);
            ((LivingEntity) target).m_147240_((double) 0.4f, (double) Mth.m_14031_(player.m_146908_() * 0.017453292F), (double) (-Mth.m_14089_(player.m_146908_() * 0.017453292F)));
            player.m_21153_(player.m_21233_());
            (((LivingEntity) target).m_21051_(Attributes.f_22284_)).m_22100_((double) 0);
            (((LivingEntity) target).m_21051_(Attributes.f_22285_)).m_22100_((double) 0);
            (((LivingEntity) target).m_21051_(Attributes.f_22278_)).m_22100_((double) 0);
            (((LivingEntity) target).m_21051_(Attributes.f_22276_)).m_22100_((double) -2);
            ((LivingEntity) target).m_146850_(GameEvent.f_223707_);
        }
        // Applied once for every target, living or not, before the branch on LivingEntity.
        target.m_6469_(ultimate, Float.POSITIVE_INFINITY);
        if (target instanceof LivingEntity) {
            if (!(target instanceof Player)) {
                ((LivingEntity) target).m_6667_(ultimate);
            }
            ((LivingEntity) target).m_21153_((float) 0);
            ((LivingEntity) target).m_7911_(0F);
        } else {
            // Non-living targets are removed outright
            target.m_146850_(GameEvent.f_223707_);
            // For a non-living target, f_19797_ is zeroed and both m_142687_ and m_142467_ receive
            // RemovalReason.KILLED before m_146870_ is called.
            target.f_19797_ = 0;
            target.m_142036_();
            target.onRemovedFromWorld();
            target.m_142687_(Entity.RemovalReason.KILLED);
            target.m_142467_(Entity.RemovalReason.KILLED);

            target.m_146870_();
        }
        // A Forge PartEntity extends Entity, not LivingEntity, so a part target has already gone
        // through the removal branch above. Its parent from getParent() then gets the same
        // m_20331_(false) and infinite m_6469_, so hitting one part reaches the whole entity.
        if (target instanceof PartEntity) {
            player.m_21153_(player.m_21233_());
            if (!(player.m_36324_().m_38702_() >= 20)) {
                player.m_36324_().m_38705_(20);
            }
            if (!(player.m_36324_().m_38722_() >= 20)) {
                player.m_36324_().m_38717_((float) 20);
            }
            ((PartEntity<?>) target).getParent().m_20331_(false);
            ((PartEntity<?>) target).getParent().m_6469_(ultimate, Float.POSITIVE_INFINITY);
            ((PartEntity<?>) target).m_20331_(false);
            ((PartEntity<?>) target).m_6469_(ultimate, Float.POSITIVE_INFINITY);
            ((PartEntity<?>) target).m_146850_(GameEvent.f_223707_);
            ((PartEntity<?>) target).getParent().m_146850_(GameEvent.f_223707_);
        }
        return true;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // True for any action in Forge's default sword, shears or shield sets, so this item
        // answers to all three kinds of tool interaction and refuses everything else.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_SHEARS_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState state, BlockPos pos, LivingEntity entity) {
        itemstack.m_41721_(0);
        return (true);
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        itemstack.m_41721_(0);
        entity.f_19802_ = 0;
        return (true);
    }


    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        MinecraftForge.EVENT_BUS.start();
        // Keep the built-in enchantment levels topped up
        if ((EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack)) < 10) {
            // The level is written by m_41663_, then the full map from m_44831_ is read, set to 10
            // and stored with m_44865_. Because a Map holds one value per key, the stored result
            // has a single entry for this enchantment, at 10.
            itemstack.m_41663_(Enchantments.f_44977_, 10);
            Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(itemstack);
            ench.put(Enchantments.f_44977_, 10);
            EnchantmentHelper.m_44865_(ench, itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        if ((EnchantmentHelper.m_44843_(Enchantments.f_44982_, itemstack)) < 10) {
            itemstack.m_41663_(Enchantments.f_44982_, 10);
            Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(itemstack);
            ench.put(Enchantments.f_44982_, 10);
            EnchantmentHelper.m_44865_(ench, itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        if ((EnchantmentHelper.m_44843_(Enchantments.f_44983_, itemstack)) < 10) {
            itemstack.m_41663_(Enchantments.f_44983_, 10);
            Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(itemstack);
            ench.put(Enchantments.f_44983_, 10);
            EnchantmentHelper.m_44865_(ench, itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        // Uses the same pattern as the three blocks above, with a floor of 2 instead of 10.
        if ((EnchantmentHelper.m_44843_(Enchantments.f_44981_, itemstack)) < 2) {
            itemstack.m_41663_(Enchantments.f_44981_, 2);
            Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(itemstack);
            ench.put(Enchantments.f_44981_, 2);
            EnchantmentHelper.m_44865_(ench, itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
        // Uses Forge's getAllEnchantments map. After each removal, the shortened map is written
        // back with m_44865_, so removing both enchantments writes the stack twice.
        Map<Enchantment, Integer> ench = itemstack.getAllEnchantments();
        if (ench.containsKey(Enchantments.f_44975_)) {
            ench.remove(Enchantments.f_44975_);
            EnchantmentHelper.m_44865_(ench, itemstack);
        }
        if (ench.containsKey(Enchantments.f_44963_)) {
            ench.remove(Enchantments.f_44963_);
            EnchantmentHelper.m_44865_(ench, itemstack);
        }
        // This m_41721_(0) runs on every call, not only when an enchantment changed.
        itemstack.m_41721_(0);
        // CursePower is removed only when the stack already has a tag holding it; the null check
        // avoids reading a missing tag.
        if (itemstack.m_41783_() != null && itemstack.m_41783_().m_128441_("CursePower")) {
            itemstack.m_41783_().m_128473_("CursePower");
        }
        // Unbreakable is forced to true. HideFlags is raised to 4 only when its byte is lower, so
        // a HideFlags of 6 is left at 6.
        if (!itemstack.m_41784_().m_128471_("Unbreakable")) {
            itemstack.m_41784_().m_128379_("Unbreakable", true);
        }
        if ((itemstack.m_41784_().m_128445_("HideFlags")) < 4) {
            itemstack.m_41784_().m_128344_("HideFlags", (byte) (4));
        }
        // super.m_6883_ runs here on every pass, and also inside each enchantment block that
        // wrote, so a pass that fixes all four levels calls it five times.
        super.m_6883_(itemstack, world, entity, slot, selected);
    }

    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class SwordUtils {

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void playerHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof Player) {
                if (event.getSource().m_7639_() instanceof Player) {
                    {
                        Player victim = (Player) event.getEntity();
                        Player attacker = (Player) event.getSource().m_7639_();
                        Level world = victim.m_9236_();
                        if (event.getAmount() >= 5F) {
                            float amt = event.getAmount();
                            // Damage is capped at victim.m_21233_() plus 5 before dividing. An
                            // amount of 12 gives 12 / 5 = 2.4, which rounds to 2 droplets. An
                            // amount of 7.5 gives 1.5, which Math.round takes up to 2. Amounts
                            // from 5 up to under 7.5 give 1.
                            if (amt > victim.m_21233_() + 5F)
                                amt = victim.m_21233_() + 5F;
                            int amt1 = Math.round(amt / 5F);
                            ItemStack blood = new ItemStack((ItemLike) HeavenBlockModItems.BLOOD_DROPLET.get(), amt1);
                            ItemEntity bloodDrop = new ItemEntity(world, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), blood);
                            // The drop needs an attacker different from the victim, the attacker
                            // holding Items.f_42383_, a 49% roll and world.m_5776_() false. The
                            // spawned entity is then moved to the victim's m_20182_() position.
                            if (event.getEntity() != attacker)
                                if (attacker.m_21205_().m_41720_() == Items.f_42383_)
                                    if (Math.random() < 0.49) {
                                        if (!world.m_5776_()) {
                                            world.m_7967_(bloodDrop);
                                            bloodDrop.onAddedToWorld();
                                            bloodDrop.m_146884_(victim.m_20182_());
                                            bloodDrop.isAddedToWorld();
                                        }
                                    }
                        }
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onLivingDrops(LivingDropsEvent event) {
            if (event.getSource().m_7639_() instanceof Player) {
                Player player = (Player) event.getSource().m_7639_();
                // The Zombie, Drowned, ZombifiedPiglin and Witch loot below applies only with
                // METALIZED_SKELETAL_SWORD in hand.
                if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get())) {
                    if (event.isRecentlyHit() && event.getEntity() instanceof Zombie && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                        // Drowned and ZombifiedPiglin extend Zombie, so they are excluded here and
                        // keep to their own branches. The two 30% rolls are independent, so a kill
                        // can yield none, one or both items.
                        if (!(event.getEntity() instanceof Drowned) && !(event.getEntity() instanceof ZombifiedPiglin)) {
                            if (Math.random() <= 0.3) {
                                addDrop(event, new ItemStack(Items.f_42416_, 1));
                            }
                            if (Math.random() <= 0.3) {
                                addDrop(event, new ItemStack(Items.f_42619_, 1));
                            }
                        }
                    }
                    if (event.isRecentlyHit() && event.getEntity() instanceof Drowned && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                        if (Math.random() < 0.49) {
                            addDrop(event, new ItemStack(Items.f_151052_, 1));
                        }
                    }
                    if (event.isRecentlyHit() && event.getEntity() instanceof ZombifiedPiglin && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                        addDrop(event, new ItemStack(Items.f_42417_, 1));
                    }
                    // A Witch always drops one of two items on a 50/50 roll, plus a separate 50%
                    // chance of a third item.
                    if (event.isRecentlyHit() && event.getEntity() instanceof Witch && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                        if (Math.random() <= 0.5) {
                            addDrop(event, new ItemStack(Items.f_42451_, 1));
                        } else {
                            addDrop(event, new ItemStack(Items.f_42525_, 1));
                        }
                        if (Math.random() <= 0.5) {
                            addDrop(event, new ItemStack(Items.f_42590_, 1));
                        }
                    }
                }
                // From here each branch checks the held item itself, so these drops are not
                // limited to METALIZED_SKELETAL_SWORD.
                if (event.isRecentlyHit() && event.getEntity() instanceof WitherSkeleton && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    // HEBIUM_SWORD or WITHERIZED_DIAMOND_SWORD add one f_42679_ on every such
                    // kill, while METALIZED_SKELETAL_SWORD adds one on a 30% roll.
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.HEBIUM_SWORD.get()) || player.m_21205_().m_41720_() == (HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42679_, 1));
                    }
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get()))
                        if (Math.random() <= 0.3) {
                            addDrop(event, new ItemStack(Items.f_42679_, 1));
                        }
                }
                // Skeleton and Stray follow the same rules: WITHERIZED_DIAMOND_SWORD adds f_42679_
                // and METALIZED_SKELETAL_SWORD adds f_42262_, one of each per kill.
                if (event.isRecentlyHit() && event.getEntity() instanceof Skeleton && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42679_, 1));
                    }
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42262_, 1));
                    }
                }
                if (event.isRecentlyHit() && event.getEntity() instanceof Stray && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42679_, 1));
                    }
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42262_, 1));
                    }
                }
                // Only HEBIUM_SWORD gives the EnderDragon, Ghast and Shulker extras, with stack
                // sizes of 1 and 1, 5, and 10.
                if (event.isRecentlyHit() && event.getEntity() instanceof EnderDragon && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.HEBIUM_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42683_, 1));
                        addDrop(event, new ItemStack(Items.f_42104_, 1));
                    }
                }
                if (event.isRecentlyHit() && event.getEntity() instanceof Ghast && event.getSource().m_7639_() instanceof Player && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.HEBIUM_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42586_, 5));
                    }
                }
                if (event.isRecentlyHit() && event.getEntity() instanceof Shulker && event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    if (!player.m_21205_().m_41619_()) if (player.m_21205_().m_41720_() == (HeavenBlockModItems.HEBIUM_SWORD.get())) {
                        addDrop(event, new ItemStack(Items.f_42748_, 10));
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onLivingGetHurt(LivingHurtEvent event) {
            if (event.getSource().m_7639_() == null || event == null)
                return;
            Entity entity = event.getEntity();
            Entity src = event.getSource().m_7639_();
            if ((src instanceof Player) && (entity != src)) {
                {
                    Player player = (Player) event.getSource().m_7639_();
                    if (entity.m_6084_()) {
                        if (entity instanceof LivingEntity) {
                            LivingEntity victim = (LivingEntity) (entity);
                            if ((player.m_21205_()).m_41720_() == (HeavenBlockModItems.HEBIUM_SWORD.get())) {
                                ((LivingEntity) entity).f_20916_ = 10;
                                ((LivingEntity) entity).m_6598_(player);
                                victim.m_146850_(GameEvent.f_223706_);
                                entity.m_20331_(false);

                                // The later setAmount call wins, so the event leaves with
                                // Float.POSITIVE_INFINITY as the amount.
                                event.setAmount(Float.MAX_VALUE);
                                event.setAmount(Float.POSITIVE_INFINITY);
                                // Clear harmful effects from the attacker
                                ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());
                                for (MobEffectInstance potion : effects) {
                                    if (!potion.m_19544_().m_19486_() && potion.m_19544_().m_19483_() != MobEffectCategory.NEUTRAL) {
                                        player.m_21195_(potion.m_19544_());
                                    }
                                }
                            }
                            if ((player.m_21205_()).m_41720_() == (HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get())) {
                                victim.m_146850_(GameEvent.f_223706_);
                                // Adds 3 to m_21223_, capped at m_21233_, only when m_21223_ is at
                                // least 1. With a cap of 20, a value of 10 becomes 13 and 18
                                // becomes 20.
                                if ((player.m_21223_() >= 1)) {
                                    if (!(player.m_21223_() + 3 >= player.m_21233_())) {
                                        player.m_21153_(player.m_21223_() + 3);
                                    } else {
                                        player.m_21153_(player.m_21233_());
                                    }
                                }
                                // These two m_36324_ values rise by 2 and 1 on each hit, with no
                                // cap in this code.
                                player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 2);
                                player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 1);
                                ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());
                                for (MobEffectInstance potion : effects) {
                                    if (!potion.m_19544_().m_19486_() && potion.m_19544_().m_19483_() != MobEffectCategory.NEUTRAL) {
                                        player.m_21195_(potion.m_19544_());
                                    }
                                }
                            }
                            // Applies the same capped raise, with a step of 1 and no cleanse.
                            if ((player.m_21205_()).m_41720_() == (HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get())) {
                                victim.m_146850_(GameEvent.f_223706_);
                                if ((player.m_21223_() >= 1)) {
                                    if (!(player.m_21223_() + 1 >= player.m_21233_())) {
                                        player.m_21153_(player.m_21223_() + 1);
                                    } else {
                                        player.m_21153_(player.m_21233_());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onLivingBeingAttacked(LivingAttackEvent event) {
            if (event.getSource().m_7639_() == null)
                return;
            Entity entity = event.getEntity();
            Entity src = event.getSource().m_7639_();
            if ((src instanceof Player) && (entity != src)) {
                {
                    Player player = (Player) event.getSource().m_7639_();
                    if (entity.m_6084_()) {
                        if (entity instanceof LivingEntity) {
                            LivingEntity victim = (LivingEntity) (entity);
                            if ((player.m_21205_()).m_41720_() == (HeavenBlockModItems.HEBIUM_SWORD.get())) {
                                ((LivingEntity) entity).f_20916_ = 10;
                                ((LivingEntity) entity).m_6598_(player);
                                entity.m_20331_(false);
                                entity.f_19802_ = 0;
                                // The player's m_21153_ is set from m_21233_ only when m_21223_ is
                                // above 1; at exactly 1 or below, it is left alone.
                                if (player.m_21223_() > 1)
                                    player.m_21153_(player.m_21233_());
                                if (!(player.m_36324_().m_38702_() >= 20)) {
                                    player.m_36324_().m_38705_(20);
                                }
                                if (!(player.m_36324_().m_38722_() >= 20)) {
                                    player.m_36324_().m_38717_((float) 20);
                                }
                                ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());
                                for (MobEffectInstance potion : effects) {
                                    if (!potion.m_19544_().m_19486_() && potion.m_19544_().m_19483_() != MobEffectCategory.NEUTRAL) {
                                        player.m_21195_(potion.m_19544_());
                                    }
                                }
                            }

                            // Caps victim.f_19802_ at 13 instead of zeroing it: 20 drops to 13 and
                            // 8 stays 8.
                            if ((player.m_21205_()).m_41720_() == (HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get())) {
                                entity.m_20331_(false);
                                if (victim.f_19802_ > 13) {
                                    victim.f_19802_ = 13;
                                }
                                ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.m_21220_());
                                for (MobEffectInstance potion : effects) {
                                    if (!potion.m_19544_().m_19486_() && potion.m_19544_().m_19483_() != MobEffectCategory.NEUTRAL) {
                                        player.m_21195_(potion.m_19544_());
                                    }
                                }
                            }
                            // Applies the same kind of cap at 15, with no cleanse.
                            if ((player.m_21205_()).m_41720_() == (HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get())) {
                                entity.m_20331_(false);
                                if (victim.f_19802_ > 15) {
                                    victim.f_19802_ = 15;
                                }
                            }
                            if ((player.m_21205_()).m_41720_() == (HeavenBlockModItems.COMBAT_CANE.get())) {
                                // Strip beneficial and neutral effects from the victim
                                ArrayList<MobEffectInstance> effects = Lists.newArrayList(victim.m_21220_());
                                // The condition is the negation of the attacker cleanse above, so
                                // it removes exactly the effects that cleanse keeps: those with
                                // m_19486_() true or with category NEUTRAL.
                                for (MobEffectInstance potion : effects) {
                                    if (!(!potion.m_19544_().m_19486_() && potion.m_19544_().m_19483_() != MobEffectCategory.NEUTRAL)) {
                                        victim.m_21195_(potion.m_19544_());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        private void addDrop(LivingDropsEvent evt, ItemStack drop) {
            // Wraps the stack in an ItemEntity at the dying entity's m_20182_() coordinates and
            // calls m_32060_ on it. It is then appended to the event's drop list so it is handled
            // along with the event's other drops.
            ItemEntity entityitem = new ItemEntity(evt.getEntity().m_9236_(), evt.getEntity().m_20182_().m_7096_(), evt.getEntity().m_20182_().f_82480_, evt.getEntity().m_20182_().f_82481_, drop);
            entityitem.m_32060_();
            evt.getDrops().add(entityitem);
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onTooltip(ItemTooltipEvent event) {
            MinecraftForge.EVENT_BUS.start();
            if (event.getItemStack().m_41720_() == Blocks.f_50752_.m_5456_()) {
                // contains compares components by equality, so a list that already holds this
                // translatable line gets no second copy.
                if (!event.getToolTip().contains(Component.m_237115_("tip.heaven_block.craftable_bedrock"))) {
                    event.getToolTip().add(Component.m_237115_("tip.heaven_block.craftable_bedrock"));
                }
            }
            if (event.getItemStack().m_41720_() == HeavenBlockModItems.OBA_HEBIUM_RING.get()) {
                // The tooltip is cut down to a single light-purple line with this translation key;
                // set(0, ...) writes the same component that add just placed there.
                Component localize = Component.m_237115_("item.heaven_block.oba_hebium_ring").m_130940_(ChatFormatting.LIGHT_PURPLE);
                event.getToolTip().clear();
                event.getToolTip().add(localize);
                event.getToolTip().set(0, localize);
            }
            if (event.getItemStack().m_41720_() == HeavenBlockModItems.RING_POWER_SOURCE.get()) {
                Component localize = Component.m_237115_("item.heaven_block.the_one_who_knock").m_130940_(ChatFormatting.LIGHT_PURPLE);
                event.getToolTip().clear();
                event.getToolTip().add(localize);
                event.getToolTip().set(0, localize);
            }
            if (event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_AXE.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_PICKAXE.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_SHOVEL.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_HOE.get()
                    || event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_PAXEL.get()) {
                for (int x = 0; x < event.getToolTip().size(); x++) {
                    // Lines for which m_240452_ with the translatable forge.block_reach component
                    // returns true are removed from the list in place.
                    if (event.getToolTip().get(x).m_240452_(Component.m_237115_("forge.block_reach"))) {
                        event.getToolTip().remove(x);
                    }
                }
            }
            if (event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.COMBAT_CANE.get() || event.getItemStack().m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get()
                    || event.getItemStack().m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get()) {
                for (int x = 0; x < event.getToolTip().size(); x++) {
                    // Applies the same in-place removal to weapons, matching the
                    // forge.entity_reach component instead.
                    if (event.getToolTip().get(x).m_240452_(Component.m_237115_("forge.entity_reach"))) {
                        event.getToolTip().remove(x);
                    }
                }
            }
            if (event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get()) {
                Component chars = Component.m_237115_("attribute.name.generic.attack_damage").m_130940_(ChatFormatting.DARK_GREEN);
                // Each matching attack-damage line is replaced by one dark-green component: a
                // fixed literal with the translated attack-damage name appended through m_7220_.
                Component localize = Component.m_237113_(" 2237 ").m_130940_(ChatFormatting.DARK_GREEN).m_7220_(chars);
                for (int x = 0; x < event.getToolTip().size(); x++) {
                    if (event.getToolTip().get(x).m_240452_(Component.m_237115_("attribute.name.generic.attack_damage"))) {
                        event.getToolTip().set(x, localize);
                    }
                }
            }
        }
    }
}
