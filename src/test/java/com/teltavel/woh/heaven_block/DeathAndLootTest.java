/*
 * Tests what happens to items around deaths: which stacks a dead player gets back on respawn and
 * which fall to the ground, how a tossed stack of a mod item differs from a vanilla one, and what
 * bosses, the sword guardian and vanilla mobs leave behind. Each test starts from a fresh level
 * built by TestGame. The loot helper sets the GameRules.f_46135_ rule to its mobLoot flag and
 * spawns one mob. The player then kills it either with the Hebium sword in the main hand or by
 * hand, and the helper gathers the stack of every ItemEntity left in the level. The items helper
 * reduces those stacks to their Item values for comparison.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class DeathAndLootTest {
	private static Item item(RegistryObject<Item> item) {
		return item.get();
	}

	/**
	 * Each call builds a new one-item stack, so no test shares a stack with another.
	 */
	private static ItemStack stack(RegistryObject<Item> item) {
		return new ItemStack(item.get());
	}

	/** The stacks lying in the level after the player kills a fresh mob of the type, with the Hebium sword or by hand. */
	private static List<ItemStack> loot(Supplier<? extends EntityType<? extends LivingEntity>> type, boolean sword, boolean mobLoot) {
		ServerLevel level = TestGame.level();
		// The rule is set on every call because every call starts from a new level; passing false
		// here is what the empty-loot checks in the boss test rely on.
		level.m_46469_().m_46170_(GameRules.f_46135_).m_46246_(mobLoot, null);
		LocalPlayer player = TestGame.player(level);
		if (sword)
			player.m_8061_(EquipmentSlot.MAINHAND, stack(HeavenBlockModItems.HEBIUM_SWORD));
		// The mob is spawned at x 2, y 64, and the kill is asserted before the ground is read.
		LivingEntity mob = TestGame.spawn(level, type.get(), 2, 64, 0);
		if (!sword) {
			// The by-hand branch lowers the mob to 1 before a 5-point blow sourced from the
			// player, so the kill is credited to the player without a weapon; the sword branch
			// attacks with the held sword instead.
			mob.m_21153_(1);
			mob.m_6469_(level.m_269111_().m_269075_(player), 5);
		} else
			player.m_5706_(mob);
		assertFalse(mob.m_6084_());
		// Every ItemEntity in the level is collected, so the result only means "this mob's loot"
		// because the level is new and nothing else has dropped.
		List<ItemStack> stacks = new ArrayList<>();
		for (var entity : level.m_8583_())
			if (entity instanceof ItemEntity drop)
				stacks.add(drop.m_32055_());
		return stacks;
	}

	/**
	 * Order is kept, which the exact-list assertions for the vanilla mobs depend on.
	 */
	private static List<Item> items(List<ItemStack> stacks) {
		return stacks.stream().map(ItemStack::m_41720_).toList();
	}

	@Test
	void protectedItemsComeBackAfterTheRespawnAndTheRestDrops() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		// Slots 0 and 5 hold the two mod items expected back after respawn; slot 7 holds 16 of a
		// vanilla item that is expected to drop.
		player.m_150109_().m_6836_(0, stack(HeavenBlockModItems.HEBIUM_SWORD));
		player.m_150109_().m_6836_(5, stack(HeavenBlockModItems.STONE_MASK));
		// snowballs stand for the unprotected stack (the stand-in has no dirt)
		player.m_150109_().m_6836_(7, new ItemStack(Items.f_42452_, 16));
		// An infinite amount makes the death certain whatever the player's health.
		player.m_6469_(level.m_269111_().m_287172_(), Float.POSITIVE_INFINITY);
		assertFalse(player.m_6084_());
		// Only the vanilla item reaches the ground, so the two mod items are held back until
		// respawn rather than dropped.
		assertEquals(List.of(Items.f_42452_), TestGame.itemsOnGround(level));
		// a second player dies before the first respawns: each gets back only their own
		ServerPlayer other = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Alex"));
		level.m_7967_(other);
		other.m_150109_().m_6836_(0, stack(HeavenBlockModItems.COMBAT_CANE));
		other.m_6469_(level.m_269111_().m_287172_(), Float.POSITIVE_INFINITY);
		// The first player respawns while the second is still dead, which checks that held-back
		// items are kept per player: the cane must not come back to the first player.
		ServerPlayer respawned = level.m_7654_().m_6846_().m_11236_(player, false);
		assertTrue(respawned.m_150109_().m_36063_(stack(HeavenBlockModItems.HEBIUM_SWORD)));
		assertTrue(respawned.m_150109_().m_36063_(stack(HeavenBlockModItems.STONE_MASK)));
		assertFalse(respawned.m_150109_().m_36063_(new ItemStack(Items.f_42452_)));
		assertFalse(respawned.m_150109_().m_36063_(stack(HeavenBlockModItems.COMBAT_CANE)));
		assertTrue(level.m_7654_().m_6846_().m_11236_(other, false).m_150109_().m_36063_(stack(HeavenBlockModItems.COMBAT_CANE)));
		// Once both players have respawned, the shared drops store must be empty, so each restore
		// has to remove its own entry.
		assertTrue(CustomEventAndUtils.MobEvents.drops.isEmpty());
	}

	@Test
	void aTossedProtectedItemLastsAndAnOtherIsLeftAsItWas() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		for (ItemStack tossed : List.of(stack(HeavenBlockModItems.HEBIUM_INGOT), new ItemStack(Items.f_42452_))) {
			// kept is true for the mod's ingot and false for the vanilla item, and it picks each
			// expected value below.
			boolean kept = tossed.m_41720_() != Items.f_42452_;
			ItemEntity entity = player.m_36176_(tossed, false);
			CompoundTag tag = new CompoundTag();
			// Saving the entity into a tag is how its Health and Age are read.
			entity.m_7380_(tag);
			assertEquals(kept, entity.m_20147_());
			// A kept stack reads Health 10 and Age -32768, against 5 and 0 for the vanilla one.
			assertEquals(kept ? 10 : 5, tag.m_128448_("Health"));
			assertEquals(kept ? -32768 : 0, tag.m_128448_("Age"));
		}
	}

	@Test
	void bossesAndTheGuardianDropTheirLootToAPlayerUnlessMobLootIsOff() {
		// Each loot call builds its own level, so one kill's drops never count toward another.
		List<Item> bossLoot = items(loot(HeavenBlockModEntities.BATTLE_BOSS, true, true));
		assertTrue(bossLoot.containsAll(List.of(item(HeavenBlockModItems.HEBIUM_SWORD),
				item(HeavenBlockModItems.HEBIUM_HELMET), item(HeavenBlockModItems.HEBIUM_CHESTPLATE), item(HeavenBlockModItems.HEBIUM_LEGGINGS),
				item(HeavenBlockModItems.HEBIUM_BOOTS), item(HeavenBlockModItems.HEBIUM_BALL))));
		Set<Item> tools = Set.of(item(HeavenBlockModItems.HEBIUM_AXE), item(HeavenBlockModItems.HEBIUM_PICKAXE), item(HeavenBlockModItems.HEBIUM_SHOVEL));
		// Exactly one of the three tools must drop from the tool boss; other items are ignored.
		assertEquals(1, items(loot(HeavenBlockModEntities.TOOL_BOSS, true, true)).stream().filter(tools::contains).count());
		List<ItemStack> prizes = loot(HeavenBlockModEntities.SWORD_GUARDIAN, true, true);
		assertTrue(items(prizes).containsAll(List.of(Items.f_42393_, item(HeavenBlockModItems.SWORD_TROPHY))));
		// orElseThrow fails the test if the guardian dropped no witherized diamond sword.
		ItemStack witherized = prizes.stream().filter(s -> s.m_41720_() == item(HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD)).findFirst().orElseThrow();
		// The sword must carry the enchantment at level 10, the Unbreakable flag and a main-hand
		// f_22281_ modifier of 1024.
		assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44977_, witherized));
		assertTrue(witherized.m_41783_().m_128471_("Unbreakable"));
		assertEquals(1024, witherized.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().m_22218_());
		// With mob loot off, none of the three leaves any item at all, mod items included.
		for (var type : List.of(HeavenBlockModEntities.BATTLE_BOSS, HeavenBlockModEntities.TOOL_BOSS, HeavenBlockModEntities.SWORD_GUARDIAN))
			assertEquals(List.of(), loot(type, true, false));
	}

	@Test
	void aWolfBleedsAndAZombieDropsOnlyFromItsTable() {
		List<Item> wolfLoot = items(loot(() -> EntityType.f_20499_, false, true));
		// The whole loot must be exactly one blood droplet, with nothing vanilla beside it.
		assertEquals(List.of(item(HeavenBlockModItems.BLOOD_DROPLET)), wolfLoot);
		Set<Item> table = Set.of(item(HeavenBlockModItems.ROKAKAKA), item(HeavenBlockModItems.STONE_MASK), item(HeavenBlockModItems.FLAWLESS_AJA),
				item(HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA));
		// Fifty kills sample the random table: every dropped item must be one of the four listed,
		// and a kill that drops nothing also passes.
		for (int i = 0; i < 50; i++)
			assertTrue(table.containsAll(items(loot(() -> EntityType.f_20501_, false, true))));
	}

	@Test
	void theHebiumSwordTakesAWitherSkullAndTheDragonsHeadAndEgg() {
		// With the sword, f_20497_ leaves exactly Items.f_42679_, and f_20565_ leaves f_42683_
		// then f_42104_ in that order; killed by hand, f_20497_ leaves nothing.
		assertEquals(List.of(Items.f_42679_), items(loot(() -> EntityType.f_20497_, true, true)));
		assertEquals(List.of(Items.f_42683_, Items.f_42104_), items(loot(() -> EntityType.f_20565_, true, true)));
		assertEquals(List.of(), items(loot(() -> EntityType.f_20497_, false, true)));
	}
}
