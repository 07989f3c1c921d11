/*
 * Tests the Hebium, Metalized Skeletal and Witherized Diamond armor sets, the Oba Hebium Ring, the
 * Ring Power Source, the Combat Cane, and the gift items that put armor on. Each test runs in a
 * fresh TestGame level; players are dressed through wear, and items are used through use. Damage
 * and death checks use worked numbers and allow for the sets' random outcomes. The Oba ring's use
 * toggles a stack tag, an item property and a static set of player keys together. The
 * canceledTheDeath flag in persistent data carries a cooldown that a count of ticks clears.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class ArmorAndRingsTest {
	/**
	 * Slot order matches the item arrays below, boots first, so ARMOR[i] pairs with the i-th
	 * piece.
	 */
	private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};

	/**
	 * A new array each call, so a caller may pass only part of a set without touching another
	 * test's copy.
	 */
	private static Item[] hebium() {
		return new Item[]{HeavenBlockModItems.HEBIUM_BOOTS.get(), HeavenBlockModItems.HEBIUM_LEGGINGS.get(), HeavenBlockModItems.HEBIUM_CHESTPLATE.get(), HeavenBlockModItems.HEBIUM_HELMET.get()};
	}

	private static Item[] skeletal() {
		return new Item[]{HeavenBlockModItems.METALIZED_SKELETAL_BOOTS.get(), HeavenBlockModItems.METALIZED_SKELETAL_LEGGINGS.get(), HeavenBlockModItems.METALIZED_SKELETAL_CHESTPLATE.get(),
				HeavenBlockModItems.METALIZED_SKELETAL_HELMET.get()};
	}

	private static Item[] witherized() {
		return new Item[]{HeavenBlockModItems.WITHERIZED_DIAMOND_BOOTS.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_LEGGINGS.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(),
				HeavenBlockModItems.WITHERIZED_DIAMOND_HELMET.get()};
	}

	/**
	 * Writes all four armor slots. Slots past the given pieces, or all four for wear(player), get
	 * ItemStack.f_41583_, so an earlier outfit never lingers.
	 */
	private static void wear(LocalPlayer player, Item... pieces) {
		for (int i = 0; i < 4; i++)
			player.m_8061_(ARMOR[i], i < pieces.length ? new ItemStack(pieces[i]) : ItemStack.f_41583_);
	}

	/**
	 * Passes whatever is in the main hand to f_8941_.m_6261_, so the item under test must be
	 * placed there first.
	 */
	private static void use(LocalPlayer player, ServerLevel level) {
		player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
	}

	/**
	 * Evaluates the ring's registered heaven_block:oba_hebium_ring_ring_on property with a null
	 * level and seed 0. The tests expect 1 while the ring is on and 0 once it is switched off.
	 */
	private static float ringOnProperty(ItemStack ring, LocalPlayer player) {
		return ItemProperties.m_117829_(ring.m_41720_(), new ResourceLocation("heaven_block:oba_hebium_ring_ring_on")).m_142187_(ring, null, player, 0);
	}

	/**
	 * Three pieces do not count; only the player wearing all four satisfies isInUltimateArmor.
	 * Both players share the level with a boss two blocks off.
	 */
	@Test
	void hebiumSetSparesItsWearerABattleBossAttack() {
		ServerLevel level = TestGame.level();
		BattleBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.BATTLE_BOSS.get(), 2, 64, 0);
		Item[] set = hebium();
		LocalPlayer bare = TestGame.player(level);
		wear(bare, set[0], set[1], set[2]);
		assertFalse(HebiumItem.abilityHandler.isInUltimateArmor(bare));
		LocalPlayer wearer = TestGame.player(level);
		wear(wearer, set);
		assertTrue(HebiumItem.abilityHandler.isInUltimateArmor(wearer));
		// NORMAL difficulty, a grown boss's blow of 10: without the set the drain takes 14 and onPlayerBeingAttacked2's
		// 6 and 6 kill; the wearer takes only those two and the blow's excess over them: 20 - 6 - 6 - 4
		TestGame.hit(bare, level.m_269111_().m_269333_(boss), 10);
		TestGame.hit(wearer, level.m_269111_().m_269333_(boss), 10);
		assertEquals(0f, bare.m_21223_());
		assertEquals(4f, wearer.m_21223_());
	}

	/**
	 * With the Hebium Ball in the off hand, each use flips ring_activated, the property, ringOn
	 * and the player's key in getPlayersActivatedRing together. While the ring is on, a tick
	 * leaves health at 20; once it is off, a tick costs 0.5.
	 */
	@Test
	void obaRingSwitchesOnAndOffAndWhileOnSparesTheHebiumBallHolder() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		ItemStack ring = new ItemStack(HeavenBlockModItems.OBA_HEBIUM_RING.get());
		player.m_8061_(EquipmentSlot.MAINHAND, ring);
		player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(HeavenBlockModItems.HEBIUM_BALL.get()));
		// The key is taken before any use so its membership can be checked after each toggle.
		String key = ObaHebiumRingItem.ObaHebun.playerKey(player);
		use(player, level);
		assertTrue(ring.m_41784_().m_128471_("ring_activated"));
		assertEquals(1f, ringOnProperty(ring, player));
		assertTrue(ObaHebiumRingItem.ObaHebun.ringOn(player));
		assertTrue(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key));
		level.m_8647_(player);
		assertEquals(20f, player.m_21223_());
		use(player, level);
		assertFalse(ring.m_41784_().m_128471_("ring_activated"));
		assertEquals(0f, ringOnProperty(ring, player));
		assertFalse(ObaHebiumRingItem.ObaHebun.ringOn(player));
		assertFalse(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key));
		level.m_8647_(player);
		// 0.5 at the tick's end
		assertEquals(19.5f, player.m_21223_());
	}

	/**
	 * Held in the main hand, the ring stops a zombie's bite of 10 from lowering health, and a
	 * LivingHurtEvent posted directly comes back cancelled with amount 0. After health 3, the
	 * m_36324_ values set to 2 and 0, and 10 through m_20301_, one tick returns 20, 20, 20.0 and
	 * 300. An attack through m_5706_ then kills the zombie.
	 */
	@Test
	void ringPowerSourceGuardsRestoresAndKills() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 2, 64, 0);
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HeavenBlockModItems.RING_POWER_SOURCE.get()));
		DamageSource bite = level.m_269111_().m_269333_(zombie);
		TestGame.hit(player, bite, 10);
		assertEquals(20f, player.m_21223_());
		LivingHurtEvent hurt = new LivingHurtEvent(player, bite, 10);
		assertTrue(MinecraftForge.EVENT_BUS.post(hurt));
		assertEquals(0f, hurt.getAmount());
		player.m_21153_(3);
		player.m_36324_().m_38705_(2);
		player.m_36324_().m_38717_(0);
		player.m_20301_(10);
		level.m_8647_(player);
		assertEquals(20f, player.m_21223_());
		assertEquals(20, player.m_36324_().m_38702_());
		assertEquals(20f, player.m_36324_().m_38722_());
		assertEquals(300, player.m_20146_());
		player.m_5706_(zombie);
		assertTrue(zombie.m_21224_());
	}

	/**
	 * The zombie carries f_19596_, a fresh NEUTRAL effect and f_19597_. After one cane attack only
	 * f_19597_ remains, health is 16 and f_19802_ is 11.
	 */
	@Test
	void combatCaneHitStripsGoodAndNeutralEffectsAndCapsInvulnerability() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 2, 64, 0);
		// An effect built on the spot gives a NEUTRAL case without relying on any registered
		// effect.
		MobEffect neutral = new MobEffect(MobEffectCategory.NEUTRAL);
		zombie.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
		zombie.m_7292_(new MobEffectInstance(neutral, 200, 0));
		zombie.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0));
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HeavenBlockModItems.COMBAT_CANE.get()));
		player.m_5706_(zombie);
		assertFalse(zombie.m_21023_(MobEffects.f_19596_));
		assertFalse(zombie.m_21023_(neutral));
		assertTrue(zombie.m_21023_(MobEffects.f_19597_));
		assertEquals(16f, zombie.m_21223_());
		assertEquals(11, zombie.f_19802_);
	}

	/**
	 * At 19 health a generic 100 leaves the player alive at 1, while at 18 the same blow kills;
	 * the death cancel needs 19 before the blow.
	 */
	@Test
	void metalizedSkeletalSetCutsDamageHealsAndCancelsDeathFromNearFullHealth() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 2, 64, 0);
		wear(player, skeletal());
		player.m_21153_(15);
		TestGame.hit(player, level.m_269111_().m_269333_(zombie), 10);
		// 15 + 1 healed - 10 * 0.9
		assertEquals(7f, player.m_21223_(), 1e-4f);
		player.m_21153_(19);
		TestGame.hit(player, level.m_269111_().m_287172_(), 100);
		assertEquals(1f, player.m_21223_());
		assertTrue(player.m_6084_());
		player.m_21153_(18);
		TestGame.hit(player, level.m_269111_().m_287172_(), 100);
		assertTrue(player.m_21224_());
	}

	/**
	 * A generic 10 at 15 always leaves 11, while a zombie's 10 may instead be fully blocked,
	 * leaving 16. From 6 health, above a quarter of max, a lethal blow is cancelled to 1 without
	 * setting canceledTheDeath. From 1 health it is cancelled once and the flag is set.
	 */
	@Test
	void witherizedSetHalvesDamageAndCancelsDeathsFromHighHealthOrOncePerCooldown() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 2, 64, 0);
		DamageSource kill = level.m_269111_().m_287172_();
		wear(player, witherized());
		player.m_21153_(15);
		TestGame.hit(player, kill, 10);
		// 15 + 1 healed - 10 / 2: a generic kill is never fully blocked
		assertEquals(11f, player.m_21223_());
		player.m_21153_(15);
		TestGame.hit(player, level.m_269111_().m_269333_(zombie), 10);
		assertTrue(player.m_21223_() == 11f || player.m_21223_() == 16f, "halved, or fully blocked 15% of the time: " + player.m_21223_());
		// above a quarter of max health
		player.m_21153_(6);
		TestGame.hit(player, kill, 100);
		assertEquals(1f, player.m_21223_());
		assertFalse(player.getPersistentData().m_128471_("canceledTheDeath"));
		TestGame.hit(player, kill, 100);
		// 35% of max health, or full on a 0.5% roll
		assertTrue(player.m_21223_() == 7f || player.m_21223_() == 20f, "after the cancelled death: " + player.m_21223_());
		assertTrue(player.getPersistentData().m_128471_("canceledTheDeath"));
		// 3599 calls keep the flag and the next clears it, so the cooldown ends on exactly the
		// 3600th tick.
		for (int i = 0; i < 3599; i++)
			level.m_8647_(player);
		assertTrue(player.getPersistentData().m_128471_("canceledTheDeath"));
		level.m_8647_(player);
		assertFalse(player.getPersistentData().m_128471_("canceledTheDeath"));
		// With the flag clear, the first lethal blow at 1 health is cancelled and sets it again,
		// so the second kills.
		player.m_21153_(1);
		TestGame.hit(player, kill, 100);
		assertTrue(player.m_6084_());
		player.m_21153_(1);
		TestGame.hit(player, kill, 100);
		assertTrue(player.m_21224_());
		// each wearer's own health before the blow counts, whoever was hit in between
		LocalPlayer first = TestGame.player(level), second = TestGame.player(level);
		wear(first, witherized());
		wear(second, witherized());
		TestGame.hit(first, kill, 2);
		second.m_21153_(4);
		TestGame.hit(second, kill, 2);
		// first took its blow of 2 near full health before second was hit at 4, and first's death
		// is still cancelled to 1 without the flag.
		first.m_6667_(kill);
		assertEquals(1f, first.m_21223_());
		assertFalse(first.getPersistentData().m_128471_("canceledTheDeath"));
	}

	@Test
	void obaRingOnLetsNeitherArmorSetCancelADeath() {
		// With the ring switched on by use, a generic 100 at full health kills the wearer of
		// either set.
		for (Item[] set : new Item[][]{skeletal(), witherized()}) {
			ServerLevel level = TestGame.level();
			LocalPlayer player = TestGame.player(level);
			wear(player, set);
			player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HeavenBlockModItems.OBA_HEBIUM_RING.get()));
			use(player, level);
			TestGame.hit(player, level.m_269111_().m_287172_(), 100);
			assertTrue(player.m_21224_());
		}
	}

	@Test
	void armorGiftAndNetheriteSetEquipOnlyOverEmptyArmorSlots() {
		// Each case lists the gift, then the head and feet items it should put on; a stack of 2
		// shows one is used per fitting.
		Item[][] cases = {{HeavenBlockModItems.ARMOR_GIFT.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_HELMET.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_BOOTS.get()},
				{HeavenBlockModItems.FULL_SET_OF_NETHERITE.get(), Items.f_42480_, Items.f_42483_}};
		for (Item[] c : cases) {
			ServerLevel level = TestGame.level();
			LocalPlayer player = TestGame.player(level);
			ItemStack gift = new ItemStack(c[0], 2);
			player.m_8061_(EquipmentSlot.MAINHAND, gift);
			use(player, level);
			assertSame(c[1], player.m_6844_(EquipmentSlot.HEAD).m_41720_());
			assertSame(c[2], player.m_6844_(EquipmentSlot.FEET).m_41720_());
			assertEquals(1, gift.m_41613_());
			// One piece fills only FEET, yet use then puts nothing on the head and uses up
			// nothing.
			wear(player, Items.f_42483_);
			use(player, level);
			assertTrue(player.m_6844_(EquipmentSlot.HEAD).m_41619_());
			assertEquals(1, gift.m_41613_());
			wear(player);
			// With f_35937_ set on m_150110_(), the pieces go on again but the count stays 1.
			player.m_150110_().f_35937_ = true;
			use(player, level);
			assertSame(c[1], player.m_6844_(EquipmentSlot.HEAD).m_41720_());
			assertEquals(1, gift.m_41613_());
		}
	}
}
