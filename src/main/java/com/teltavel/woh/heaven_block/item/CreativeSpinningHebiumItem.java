/*
 * On use, sets the player's f_20911_ to true and f_20912_ to the using hand, then calls m_6674_
 * and Forge's onEntitySwing. It then stores "isAdvancedGoldenSpinUser" as true in the player's
 * persistent data. The stack comes back with SUCCESS and its count untouched.
 */
package com.teltavel.woh.heaven_block.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CreativeSpinningHebiumItem extends Item {

    public CreativeSpinningHebiumItem() {
        super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
    }

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack stack = entity.m_21120_(hand);
		entity.f_20911_ =true;;
	     entity.f_20912_ = hand;
	     entity.m_6674_(hand);
        // The boolean result of onEntitySwing is ignored, and the flag below is written either
        // way.
        super.onEntitySwing(stack,entity);
        entity.getPersistentData().m_128379_("isAdvancedGoldenSpinUser", true);

        return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
	}

    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }
}
