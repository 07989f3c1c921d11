/*
 * Defines a sword item with a fixed anonymous Tier, 2.2 extra entity reach in the main hand and
 * its own left-click damage routine. onLeftClickEntity takes a base damage from the stack's
 * MAINHAND attack-damage modifiers and deals several separate m_6469_ hits through one shared
 * DamageSource. When the attack counter is high enough, it first repeats those hits on nearby
 * entities. Every path ends the same way: sounds, an infinite hit for Skeleton, Stray and
 * WitherSkeleton targets, a game event and an m_41622_ call for players that fail m_7500_. Each
 * m_6883_ call raises some enchantment levels on the stack to 7 and removes a CursePower tag.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;

public class WitherizedDiamondSwordItem extends SwordItem {
   public WitherizedDiamondSwordItem() {
      // The anonymous Tier returns the constants 4096, 1.0, 29.0, 1 and 32, and an Ingredient of
      // one f_42679_ stack. The 29.0 matches the floor onLeftClickEntity uses for baseDamage.
      // SwordItem also gets 1 and 3.0F, and Properties with m_41486_ and RARE rarity.
      super(new Tier() {
         public int m_6609_() {
            return 4096;
         }

         public float m_6624_() {
            return 1.0F;
         }

         public float m_6631_() {
            return 29.0F;
         }

         public int m_6604_() {
            return 1;
         }

         public int m_6601_() {
            return 32;
         }

         public Ingredient m_6282_() {
            return Ingredient.m_43927_(new ItemStack[]{new ItemStack(Items.f_42679_)});
         }
      }, 1, 3.0F, (new Item.Properties()).m_41486_().m_41497_(Rarity.RARE));
   }

   /**
    * Only MAINHAND gets a new map; every other slot returns the superclass result unchanged.
    */
   public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
      if (equipmentSlot == EquipmentSlot.MAINHAND) {
         // extra reach while held in the main hand
         ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
         // Copying the superclass modifiers first keeps the normal sword modifiers, so the reach
         // entry is added to them and does not replace them.
         builder.putAll(super.m_7167_(equipmentSlot));
         // ADDITION adds a flat 2.2 to ENTITY_REACH, using the f_41375_ UUID inherited from the
         // superclass.
         builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(f_41375_, "Tool modifier", 2.2, AttributeModifier.Operation.ADDITION));
         return builder.build();
      } else {
         return super.m_7167_(equipmentSlot);
      }
   }

   /**
    * Forge scales experience-to-repair conversion by this ratio, so each experience point is worth
    * 100 repair units for this item.
    */
   public float getXpRepairRatio(ItemStack stack) {
      return 100.0F;
   }

   /**
    * Only a Player holder can trigger m_41622_, and only when m_60800_ for the block is nonzero
    * and m_7500_ is false. The method returns true in every case.
    */
   public boolean m_6813_(ItemStack stack, Level world, BlockState state, BlockPos pos, LivingEntity player) {
      if (player instanceof Player) {
         Player _plrCldCheck1 = (Player)player;
         if (state.m_60800_(world, pos) != 0.0F && !_plrCldCheck1.m_7500_()) {
            stack.m_41622_(1, player, (player1) -> {
               player1.m_21190_(InteractionHand.MAIN_HAND);
            });
         }
      }

      return true;
   }

   /**
    * This calls the superclass onLeftClickEntity, not the override below, so the custom damage
    * routine does not run from here. It returns true whether or not the source is a Player.
    */
   public boolean m_7579_(ItemStack stack, LivingEntity entity, LivingEntity sourceentity) {
      if (sourceentity instanceof Player) {
         Player _player = (Player)sourceentity;
         super.onLeftClickEntity(stack, _player, entity);
      }

      return true;
   }

   public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
      // A single DamageSource, built from the player's level registry entry for
      // DamageTypes.f_286979_ with the player as source, is reused for every hit below.
      DamageSource ultimate = new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), player);
      Multimap<Attribute, AttributeModifier> attributes = stack.m_41638_(EquipmentSlot.MAINHAND);
      Collection<AttributeModifier> damageModifiers = attributes.get(Attributes.f_22281_);
      double baseDamage = (double)29.0F;
      Iterator modifierIterator = damageModifiers.iterator();

      // take the largest attack damage modifier, at least 29
      while(modifierIterator.hasNext()) {
         AttributeModifier modifier = (AttributeModifier)modifierIterator.next();
         // The comparison uses magnitudes, so modifiers of 12 and -35 give 35. With none above 29,
         // the floor stays.
         if (Math.abs(modifier.m_22218_()) > baseDamage) {
            baseDamage = Math.abs(modifier.m_22218_());
         }
      }

      // A base of 35 becomes 37, and the bare floor of 29 becomes 31.
      baseDamage += (double)2.0F;
      if (entity instanceof LivingEntity) {
         // Living targets get m_7911_(0), f_20916_ = 10 and m_6598_(player) before any hit lands.
         // The same three steps are repeated for each swept entity.
         LivingEntity _entity = (LivingEntity)entity;
         _entity.m_7911_(0.0F);
         _entity.f_20916_ = 10;
         _entity.m_6598_(player);
      }

      // This runs before the counter gate, so the target gets m_20254_ even when no damage is
      // dealt. An unenchanted stack passes 4 * 0 = 0.
      entity.m_20254_(4 * Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44981_, stack)));
      // If f_19802_ is above 10, every regular hit is skipped and control goes straight to the
      // sounds, the skeleton check and the m_41622_ call at the end.
      if (entity.f_19802_ - 10 <= 0) {
         // With m_36403_(0.1F) at 0.9 or more, the sweep path runs and returns from inside its
         // loop. Otherwise control falls through to the single-target hits below.
         if ((double)player.m_36403_(0.1F) >= 0.9) {
            // sweep: hit every other nearby entity in the sweep box
            Iterator entityIterator = player.m_9236_().m_45976_(Entity.class, player.m_21205_().getSweepHitBox(player, entity)).iterator();

            // The nested do-while loops act as a filter over the iterator. The main target is
            // handled, and the method returns, only once the iterator is exhausted.
            while(true) {
               Entity nearby;
               do {
                  do {
                     do {
                        do {
                           if (!entityIterator.hasNext()) {
                              if (entity instanceof Player) {
                                 // With a base of 31 and an attribute value of 4, a Player takes
                                 // 31 + 4 + 1 = 36. A non-player takes 31 * 2.618 + 4 + 1 =
                                 // 86.158.
                                 entity.m_6469_(ultimate, (float)(baseDamage + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) + 1.0F);
                              } else {
                                 entity.m_6469_(ultimate, (float)(baseDamage * 2.618 + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) + 1.0F);
                              }

                              if (player.m_21023_(MobEffects.f_19600_)) {
                                 int Amp = Math.abs(player.m_21124_(MobEffects.f_19600_).m_19564_());
                                 if (entity instanceof Player) {
                                    // Amp / 3 is integer division. Amp 0 gives 5 + 2.08 * 3.9 + 1
                                    // = 14.112, and Amp 4 uses 3 + 1 = 4, giving 16.816.
                                    entity.m_6469_(ultimate, (float)((double)5.0F + 2.08 * (1.3 * (double)(3 + Amp / 3))) + 1.0F);
                                 } else {
                                    // With Amp 0: 1.3 * 5 = 6.5, plus 5 + 1.5 / 2 = 5.75, gives
                                    // 12.25. Then 12.25 * 2.56 = 31.36, plus 10 and 1, gives
                                    // 42.36.
                                    entity.m_6469_(ultimate, (float)((double)10.0F + 2.5600000000000005 * (1.3 * (double)(5 + Amp) + ((double)5.0F + ((double)Amp + (double)1.5F) / (double)2.0F))) + 1.0F);
                                 }
                              }

                              int Lvl = Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack));
                              // The extra hit needs the enchantment to be present in the stack's
                              // map. At level 7 it deals 1.5 + 3.5 + 1 = 6. Whether the
                              // enchantment is present also decides between m_5700_ and m_5704_.
                              if (EnchantmentHelper.m_44831_(stack).containsKey(Enchantments.f_44977_)) {
                                 entity.m_6469_(ultimate, (float)((double)1.5F + 0.5 * (double)Lvl) + 1.0F);
                                 player.m_5700_(entity);
                              } else {
                                 player.m_5704_(entity);
                              }

                              // m_36403_ is checked again after the hits, and the target must pass
                              // m_6084_, to pick the three-sound set ending in m_36346_. Otherwise
                              // two sounds play.
                              if ((double)player.m_36403_(0.1F) >= 0.9 && entity.m_6084_()) {
                                 player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12317_, player.m_5720_(), 1.2F, 1.0F);
                                 player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), 1.3793104F, 1.0F);
                                 player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), 1.1862069F, 1.0F);
                                 player.m_36346_();
                              } else {
                                 player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), 1.3793104F, 1.0F);
                                 player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), 1.0F, 1.0F);
                              }

                              // The infinite hit comes after all regular hits. f_19802_ is zeroed
                              // just before it.
                              if (entity instanceof Skeleton || entity instanceof Stray || entity instanceof WitherSkeleton) {
                                 entity.f_19802_ = 0;
                                 entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
                              }

                              entity.m_146850_(GameEvent.f_223706_);
                              if (!player.m_7500_()) {
                                 stack.m_41622_(1, player, (owner) -> {
                                    owner.m_21190_(InteractionHand.MAIN_HAND);
                                 });
                              }

                              // Returning false does not cancel the normal attack under Forge's
                              // left-click hook, so vanilla attack handling still follows.
                              return false;
                           }

                           // Filtering skips the player, anything whose m_20280_ exceeds 49, the
                           // main target and dropped item entities.
                           nearby = (Entity)entityIterator.next();
                        } while(nearby == player);
                     } while(!(player.m_20280_(nearby) <= (double)49.0F));
                  } while(nearby == entity);
               } while(nearby instanceof ItemEntity);

               if (nearby instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)nearby;
                  _entity.m_7911_(0.0F);
                  _entity.f_20916_ = 10;
                  _entity.m_6598_(player);
               }

               // Each swept hit is multiplied by damageBonus before the +1. A bonus of 0 therefore
               // makes every swept hit exactly 1.0.
               float damageBonus = EnchantmentHelper.m_44821_(player);
               if (nearby instanceof Player) {
                  nearby.m_6469_(ultimate, (float)(baseDamage + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) * damageBonus + 1.0F);
               } else {
                  // Swept non-players use 2.236 instead of 2.618. Base 31, attribute 4 and bonus
                  // 1.5 give (69.316 + 4) * 1.5 + 1 = 110.974.
                  nearby.m_6469_(ultimate, (float)(baseDamage * 2.236 + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) * damageBonus + 1.0F);
               }

               if (player.m_21023_(MobEffects.f_19600_)) {
                  int Amp = Math.abs(player.m_21124_(MobEffects.f_19600_).m_19564_());
                  if (nearby instanceof Player) {
                     nearby.m_6469_(ultimate, (float)((double)5.0F + 2.08 * (1.3 * (double)(3 + Amp / 3))) * damageBonus + 1.0F);
                  } else {
                     nearby.m_6469_(ultimate, (float)((double)10.0F + 2.5600000000000005 * (1.3 * (double)(5 + Amp) + ((double)5.0F + ((double)Amp + (double)1.5F) / (double)2.0F))) * damageBonus + 1.0F);
                  }
               }

               // The level is read again for each nearby entity. Swept entities get no m_5700_ or
               // m_5704_ call, unlike the main target.
               int Lvl = Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack));
               if (EnchantmentHelper.m_44831_(stack).containsKey(Enchantments.f_44977_)) {
                  nearby.m_6469_(ultimate, (float)((double)1.5F + 0.5 * (double)Lvl) * damageBonus + 1.0F);
               }

               // skeleton kinds are killed outright
               if (nearby instanceof Skeleton || nearby instanceof Stray || nearby instanceof WitherSkeleton) {
                  nearby.f_19802_ = 0;
                  nearby.m_6469_(ultimate, Float.POSITIVE_INFINITY);
               }
            }
         }

         // This is the uncharged path: the same main-target hits as the sweep path, without
         // touching nearby entities.
         if (entity instanceof Player) {
            entity.m_6469_(ultimate, (float)(baseDamage + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) + 1.0F);
         } else {
            entity.m_6469_(ultimate, (float)(baseDamage * 2.618 + Math.abs(player.m_21051_(Attributes.f_22281_).m_22115_())) + 1.0F);
         }

         if (player.m_21023_(MobEffects.f_19600_)) {
            int Amp = Math.abs(player.m_21124_(MobEffects.f_19600_).m_19564_());
            if (entity instanceof Player) {
               entity.m_6469_(ultimate, (float)((double)5.0F + 2.08 * (1.3 * (double)(3 + Amp / 3))) + 1.0F);
            } else {
               entity.m_6469_(ultimate, (float)((double)10.0F + 2.5600000000000005 * (1.3 * (double)(5 + Amp) + ((double)5.0F + ((double)Amp + (double)1.5F) / (double)2.0F))) + 1.0F);
            }
         }

         int Lvl = Math.abs(EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack));
         if (EnchantmentHelper.m_44831_(stack).containsKey(Enchantments.f_44977_)) {
            entity.m_6469_(ultimate, (float)((double)1.5F + 0.5 * (double)Lvl) + 1.0F);
            player.m_5700_(entity);
         } else {
            player.m_5704_(entity);
         }
      }

      // This is reached after the uncharged hits, and also when the f_19802_ gate skipped all
      // damage.
      if ((double)player.m_36403_(0.1F) >= 0.9 && entity.m_6084_()) {
         player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12317_, player.m_5720_(), 1.2F, 1.0F);
         player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), 1.3793104F, 1.0F);
         player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), 1.1862069F, 1.0F);
         player.m_36346_();
      } else {
         player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12314_, player.m_5720_(), 1.3793104F, 1.0F);
         player.m_9236_().m_5594_(player, player.m_20183_(), SoundEvents.f_12313_, player.m_5720_(), 1.0F, 1.0F);
      }

      if (entity instanceof Skeleton || entity instanceof Stray || entity instanceof WitherSkeleton) {
         entity.f_19802_ = 0;
         entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
      }

      entity.m_146850_(GameEvent.f_223706_);
      // Players for whom m_7500_ is true never trigger m_41622_. When the callback fires, it
      // passes MAIN_HAND to m_21190_.
      if (!player.m_7500_()) {
         stack.m_41622_(1, player, (owner) -> {
            owner.m_21190_(InteractionHand.MAIN_HAND);
         });
      }

      return false;
   }

   /**
    * It runs the superclass per-tick logic after each enchantment raise and once more at the end.
    */
   public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
      MinecraftForge.EVENT_BUS.start();
      // Only levels 5 and 6 are raised. Level 4 stays 4, and level 8 stays 8.
      if (EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack) > 4) {
         // The new level is written through m_41663_ and also through a put on the m_44831_ map
         // that m_44865_ writes back to the stack.
         stack.m_41663_(Enchantments.f_44977_, 7);
         EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44977_, 7);
         EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
         super.m_6883_(stack, world, entity, slot, selected);
      }

      // The other three enchantments use a lower bound of 2, so levels 3 to 6 are raised to 7.
      if (EnchantmentHelper.m_44843_(Enchantments.f_44983_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44983_, stack) > 2) {
         stack.m_41663_(Enchantments.f_44983_, 7);
         EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44983_, 7);
         EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
         super.m_6883_(stack, world, entity, slot, selected);
      }

      if (EnchantmentHelper.m_44843_(Enchantments.f_44982_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44982_, stack) > 2) {
         stack.m_41663_(Enchantments.f_44982_, 7);
         EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44982_, 7);
         EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
         super.m_6883_(stack, world, entity, slot, selected);
      }

      if (EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack) < 7 && EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack) > 2) {
         stack.m_41663_(Enchantments.f_44986_, 7);
         EnchantmentHelper.m_44831_(stack).put(Enchantments.f_44986_, 7);
         EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(stack), stack);
         super.m_6883_(stack, world, entity, slot, selected);
      }

      // The null check on m_41783_ comes first, so stacks without a tag are left alone.
      if (stack.m_41783_() != null && stack.m_41783_().m_128441_("CursePower")) {
         stack.m_41749_("CursePower");
      }

      // This final superclass call happens every time, even when no level was raised.
      super.m_6883_(stack, world, entity, slot, selected);
   }
}
