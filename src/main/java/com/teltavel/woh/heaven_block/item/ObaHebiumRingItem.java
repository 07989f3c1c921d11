package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.CustomEventAndUtils;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * A toggle ring that holds one stack of one. Its state lives both in the stack's "ring_activated"
 * flag and in a shared set of player keys.
 */
public class ObaHebiumRingItem extends Item {
	public ObaHebiumRingItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Switch the ring on or off
		boolean activated = !itemstack.m_41784_().m_128471_("ring_activated");
		itemstack.m_41784_().m_128379_("ring_activated", activated);
		// The set is keyed by player, not by ring, so it follows this player's most recent toggle
		// of any ring.
		String key = ObaHebun.playerKey(entity);
		if (activated)
			ObaHebun.getPlayersActivatedRing().add(key);
		else
			ObaHebun.getPlayersActivatedRing().remove(key);
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
	}

	/**
	 * Static ring state shared by all players, held in a concurrent set so adds and removes from
	 * different threads do not clash.
	 */
	public static class ObaHebun {
		// Keys (see playerKey) of the players who switched a ring on
		private static final Set<String> playersActivatedRing = ConcurrentHashMap.newKeySet();

		public static String playerKey(Player player) {
			return CustomEventAndUtils.JoJoReferencedEvents.playerKey(player);
		}

		public static Set<String> getPlayersActivatedRing() {
			return playersActivatedRing;
		}

		// True when the player carries (hotbar, inventory, armor or offhand) an Oba Hebium ring that is switched on
		public static boolean ringOn(Player player) {
			Inventory inventory = player.m_150109_();
			// Checks every index of the Inventory and stops at the first ring that is switched on.
			for (int i = 0; i < inventory.m_6643_(); i++) {
				ItemStack stack = inventory.m_8020_(i);
				// A ring whose stack has no tag counts as switched off.
				if (stack.m_41720_() == HeavenBlockModItems.OBA_HEBIUM_RING.get() && stack.m_41783_() != null && stack.m_41783_().m_128471_("ring_activated"))
					return true;
			}
			return false;
		}
	}
}
