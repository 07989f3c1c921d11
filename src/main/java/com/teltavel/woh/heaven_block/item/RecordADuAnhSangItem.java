package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModSounds;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;

/**
 * 13 and 4400 are passed to RecordItem unchanged. The sound is supplied lazily through the
 * supplier.
 */
public class RecordADuAnhSangItem extends RecordItem {
	public RecordADuAnhSangItem() {
		super(13, () -> HeavenBlockModSounds.RECORD_ADU_ANG_SENG.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 4400);
	}
}
