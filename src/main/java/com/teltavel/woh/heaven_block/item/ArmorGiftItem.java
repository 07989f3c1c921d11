/*
 * Equips the player with four armor pieces from HeavenBlockModItems, each tagged "Unbreakable",
 * enchanted and given extra attribute modifiers. The use handler prepares all four new stacks
 * first. It then checks the player's armor-slot stacks and equips the set only if all four pass
 * m_41619_ and m_6144_ is false. Success returns SUCCESS and takes one from the used stack unless
 * m_7500_ holds; otherwise FAIL is returned and nothing is equipped.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class ArmorGiftItem extends Item {
    public ArmorGiftItem() {
        super(new Item.Properties().m_41487_(2).m_41486_().m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // New stacks are made on every use, so the steps below never alter anything the player
        // already holds.
        ItemStack helmet = new ItemStack(HeavenBlockModItems.WITHERIZED_DIAMOND_HELMET.get());
        ItemStack chestplate = new ItemStack(HeavenBlockModItems.WITHERIZED_DIAMOND_CHESTPLATE.get());
        ItemStack leggings = new ItemStack(HeavenBlockModItems.WITHERIZED_DIAMOND_LEGGINGS.get());
        ItemStack boots = new ItemStack(HeavenBlockModItems.WITHERIZED_DIAMOND_BOOTS.get());
        
        // Sets the "Unbreakable" byte to 1 only when m_128445_ reads another value; the same
        // check-then-write repeats for each of the four pieces.
        if(helmet.m_41784_().m_128445_("Unbreakable") != 1) {
        	helmet.m_41784_().m_128344_("Unbreakable", (byte) 1);
        }

        if(chestplate.m_41784_().m_128445_("Unbreakable") != 1) {
        	chestplate.m_41784_().m_128344_("Unbreakable", (byte) 1);
        }

        if(leggings.m_41784_().m_128445_("Unbreakable") != 1) {
        	leggings.m_41784_().m_128344_("Unbreakable", (byte) 1);
        }

        if(boots.m_41784_().m_128445_("Unbreakable") != 1) {
        	boots.m_41784_().m_128344_("Unbreakable", (byte) 1);
        }
        

        // Indexes 3, 2, 1 and 0 of m_36052_ become head, breast, leggs and feet, which are the
        // stacks the equip condition tests, not the new pieces.
        ItemStack head = player.m_150109_().m_36052_(3);
        ItemStack breast = player.m_150109_().m_36052_(2);
        ItemStack leggs = player.m_150109_().m_36052_(1);
        ItemStack feet = player.m_150109_().m_36052_(0);
        
        // Enchanting happens before equipping, so the stacks placed in the slots carry level 10 of
        // f_44965_.
        helmet.m_41663_(Enchantments.f_44965_, 10);
        chestplate.m_41663_(Enchantments.f_44965_, 10);
        leggings.m_41663_(Enchantments.f_44965_, 10);
        boots.m_41663_(Enchantments.f_44965_, 10);
        
        // Each piece gets three ADDITION modifiers bound to its own slot: 20 on f_22284_, 20 on
        // f_22285_ and 1 on f_22278_. A full worn set therefore adds 4 × 20 = 80 to each of the
        // first two and 4 × 1 = 4 to the third.
        helmet.m_41643_(Attributes.f_22284_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.HEAD);
        helmet.m_41643_(Attributes.f_22285_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.HEAD);
        helmet.m_41643_(Attributes.f_22278_, new AttributeModifier("Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlot.HEAD);

        chestplate.m_41643_(Attributes.f_22284_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);
        chestplate.m_41643_(Attributes.f_22285_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);
        chestplate.m_41643_(Attributes.f_22278_, new AttributeModifier("Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlot.CHEST);

        leggings.m_41643_(Attributes.f_22284_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);
        leggings.m_41643_(Attributes.f_22285_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);
        leggings.m_41643_(Attributes.f_22278_, new AttributeModifier("Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlot.LEGS);

        boots.m_41643_(Attributes.f_22284_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);
        boots.m_41643_(Attributes.f_22285_, new AttributeModifier("Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);
        boots.m_41643_(Attributes.f_22278_, new AttributeModifier("Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlot.FEET);
        
        // If any slot stack fails m_41619_ or m_6144_ is true, the prepared pieces are discarded
        // and the current armor stays in place.
        if(head.m_41619_() && breast.m_41619_() && leggs.m_41619_() && feet.m_41619_() && !player.m_6144_())
        {
        	//装备盔甲
        	player.m_8061_(EquipmentSlot.HEAD, helmet);
        	player.m_8061_(EquipmentSlot.CHEST, chestplate);
        	player.m_8061_(EquipmentSlot.LEGS, leggings);
        	player.m_8061_(EquipmentSlot.FEET, boots);
        	
        	// With m_7500_ true the used stack's count is left as it is.
        	if(!player.m_7500_())
        		stack.m_41774_(1);
        	
        	return new InteractionResultHolder(InteractionResult.SUCCESS, (stack));
        }else {
        	return new InteractionResultHolder(InteractionResult.FAIL, (stack));
        }
    }
}
