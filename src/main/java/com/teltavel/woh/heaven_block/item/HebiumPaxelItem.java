/*
 * Defines an AxeItem variant whose Tier returns 0f and Float.NEGATIVE_INFINITY where the axe and
 * hoe use positive values. Its overrides answer true for every block state and every ToolAction.
 * m_6883_ repeats the stack rewriting of the other tools, and the main hand gains +4 block reach.
 * Left-click block removal happens in the nested PaxelUtils subscriber. At HIGHEST priority, and
 * only when m_5776_ is false, it cancels left-clicks made with this item and destroys the clicked
 * block directly. It spawns a drop first when the block's m_60800_ value is negative.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class HebiumPaxelItem extends AxeItem {
    public HebiumPaxelItem() {
        // Here m_6631_ returns 0f and m_6624_ returns NEGATIVE_INFINITY, while the constructor
        // passes 68f and 1f. The other Tier values match the axe and hoe.
        super(new Tier() {
            public int m_6609_() {
                return 0;
            }

            public float m_6624_() {
                return Float.NEGATIVE_INFINITY;
            }

            public float m_6631_() {
                return 0f;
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
        }, 68f, 1f, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

	/**
	 * Same construction as the axe and hoe but with 4: a main-hand result is the inherited entries
	 * plus BLOCK_REACH ADDITION 4.
	 */
	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.putAll(super.m_7167_(equipmentSlot));
			builder.put(ForgeMod.BLOCK_REACH.get(),
					new AttributeModifier(f_41375_, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(equipmentSlot);
	}

    /**
     * Returns true for every block state, with no tag test.
     */
    @Override
    public boolean m_8096_(BlockState blockstate) {
        return true;
    }

    /**
     * Answers true for any ToolAction, so every canPerformAction query on this item passes.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return true;
    }

    /**
     * Returns Float.NEGATIVE_INFINITY for every stack and block state, the same value the Tier
     * gives from m_6624_.
     */
    @Override
    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        return Float.NEGATIVE_INFINITY;
    }

    @Override
    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        itemstack.m_41721_(0);
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        itemstack.m_41721_(0);
        return true;
    }

    /**
     * Rewrites the stack on each call: f_44984_ to at least 10, both curses removed, m_41721_(0),
     * "Unbreakable" true and "HideFlags" at least 4.
     */
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        if (EnchantmentHelper.m_44843_(Enchantments.f_44984_,itemstack) < 10) {
            itemstack.m_41663_(Enchantments.f_44984_, 10);
            EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44984_, 10);
            EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
            super.m_6883_(itemstack, world, entity, slot, selected);
        }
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
            EnchantmentHelper.m_44865_(ench, itemstack);
        }
        CompoundTag tags = itemstack.m_41783_();
        if (tags == null) {
            tags = new CompoundTag();
            itemstack.m_41751_(tags);
        }
        itemstack.m_41721_(0);
        if (!itemstack.m_41784_().m_128471_("Unbreakable")) {
            itemstack.m_41784_().m_128379_("Unbreakable", true);
        }
        if (itemstack.m_41784_().m_128445_("HideFlags") < 4) {
            itemstack.m_41784_().m_128344_("HideFlags", (byte) 4);
        }

        super.m_6883_(itemstack, world, entity, slot, selected);
    }

    /**
     * The annotation registers this class's static handlers on the Forge event bus for mod id
     * heaven_block, so no instance is needed.
     */
    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class PaxelUtils {
        /**
         * HIGHEST priority makes this handler run before lower-priority listeners, so its
         * cancellation is in place when they run.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerMine(PlayerInteractEvent.LeftClickBlock event) {
            // Proceeds only when m_5776_ is false, the event has a phase, the player's m_7500_ is
            // false and the held stack's m_41619_ is false; the inner m_5776_ check repeats the
            // first condition.
            if (!event.getLevel().m_5776_() && event.getPhase() != null && !event.getEntity().m_7500_() && !event.getItemStack().m_41619_()) {
                Level world = event.getLevel();
                BlockPos pos = event.getPos();
                BlockState state = world.m_8055_(pos);
                Block block = state.m_60734_();
                if (!world.m_5776_()) {
                    // worldServer is the same level object, used for the m_60800_ and m_7397_
                    // lookups below.
                    ServerLevelAccessor worldServer = (ServerLevelAccessor) world;
                    // Compares by item identity with the registered HEBIUM_PAXEL, so left-clicks
                    // with any other item leave the event untouched.
                    if (event.getItemStack().m_41720_() == HeavenBlockModItems.HEBIUM_PAXEL.get()) {
                        // The event is cancelled before the block is touched, whichever branch
                        // follows.
                        event.setCanceled(true);
                        // Unbreakable blocks are dropped as an item before being removed
                        if (state.m_60800_(worldServer, pos) < 0.0f) {
                            // For example, a block whose m_60800_ is -1.0 gets an ItemEntity of
                            // its m_7397_ stack at pos + 0.5 on each axis, followed by
                            // m_46961_(pos, false). A value of 0.5 goes to m_46961_(pos, true)
                            // instead.
                            world.m_7967_(new ItemEntity(world, (double) pos.m_123341_() + 0.5, (double) pos.m_123342_() + 0.5, (double) pos.m_123343_() + 0.5,
                                    block.m_7397_(worldServer, pos, state)));
                            world.m_46961_(pos, false);
                        } else {
                            // Here the second argument is true, unlike the branch above, which
                            // spawned its own ItemEntity and passed false.
                            world.m_46961_(pos, true);
                        }
                    }
                }
            }
        }
    }
}
