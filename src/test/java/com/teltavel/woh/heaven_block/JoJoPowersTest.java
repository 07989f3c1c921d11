/*
 * Tests the powers stored as boolean flags in a player's persistent data: vampire, ultimate life
 * form and the golden spin ranks. It covers which items grant or remove them, what one player tick
 * enforces, what survives a respawn and what the Hebium ball does. The player helper builds a
 * player whose f_22276_ base and current value both equal maxHealth and sets each named flag. use
 * puts an item in the main hand and runs its use through the player's f_8941_. has reads a flag,
 * and floors checks two attribute bases. Every test starts from a fresh level, so players never
 * share state across tests.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.entity.SteelBulletEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class JoJoPowersTest {
	private static LocalPlayer player(ServerLevel level, double maxHealth, String... flags) {
		LocalPlayer p = TestGame.player(level);
		health(p, maxHealth);
		for (String flag : flags)
			p.getPersistentData().m_128379_(flag, true);
		return p;
	}

	private static void health(LivingEntity e, double max) {
		// The base and the current value are both set, so the player starts full at the given
		// maximum.
		e.m_21051_(Attributes.f_22276_).m_22100_(max);
		e.m_21153_((float) max);
	}

	private static void use(LocalPlayer p, Item item) {
		p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item));
		// The item is used with the level and the main-hand stack just placed, so each call works
		// on a new stack.
		p.f_8941_.m_6261_(p, p.m_9236_(), p.m_21205_(), InteractionHand.MAIN_HAND);
	}

	private static boolean has(Player p, String flag) {
		return p.getPersistentData().m_128471_(flag);
	}

	private static void floors(Player p, double health, double attack) {
		// The pair is checked as health base then attack base, the two values the powers pin.
		assertEquals(health, p.m_21051_(Attributes.f_22276_).m_22115_());
		assertEquals(attack, p.m_21051_(Attributes.f_22281_).m_22115_());
	}

	@Test
	void theStoneMaskMakesAVampireOfAFullHealthPlayerWithABloodDroplet() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = player(level, 20);
		use(p, HeavenBlockModItems.STONE_MASK.get());
		// Without a blood droplet in the off hand the mask does nothing and health stays 20.
		assertFalse(has(p, "isVampire"));
		assertEquals(20, p.m_21223_());
		p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(HeavenBlockModItems.BLOOD_DROPLET.get(), 2));
		use(p, HeavenBlockModItems.STONE_MASK.get());
		assertTrue(has(p, "isVampire"));
		// With two droplets one is used up, and health falls from 20 to 11.
		assertEquals(1, p.m_21206_().m_41613_());
		assertEquals(11, p.m_21223_());
		LocalPlayer weak = player(level, 20);
		// At 19 of 20 the player is not full, so even with a droplet the mask does not convert and
		// m_21224_ ends true.
		weak.m_21153_(19);
		weak.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(HeavenBlockModItems.BLOOD_DROPLET.get()));
		use(weak, HeavenBlockModItems.STONE_MASK.get());
		assertFalse(has(weak, "isVampire"));
		assertTrue(weak.m_21224_());
	}

	@Test
	void aVampireBecomesTheUltimateLifeFormOnlyInSunlight() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = player(level, 30, "isVampire");
		use(p, HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		assertTrue(has(p, "isUltimateLifeForm"));
		// At a 30 maximum in daylight the flag is set and health reads 11.
		assertEquals(11, p.m_21223_());
		LocalPlayer helmeted = player(level, 100, "isVampire");
		helmeted.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
		use(helmeted, HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		// Time moves to 13000 after the helmeted attempt, so only the last player tries at night.
		level.m_8615_(13000);
		LocalPlayer night = player(level, 100, "isVampire");
		use(night, HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		for (LocalPlayer q : List.of(helmeted, night)) {
			assertFalse(has(q, "isUltimateLifeForm"));
			// A blocked attempt still costs health: each of these players goes from 100 to 60
			// without the flag.
			assertEquals(60, q.m_21223_());
		}
	}

	@Test
	void theCreativeMasksAndCreativeSpinningHebiumGrantTheirPowerAtOnce() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = player(level, 20);
		use(p, HeavenBlockModItems.CREATIVE_STONE_MASK.get());
		use(p, HeavenBlockModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get());
		use(p, HeavenBlockModItems.CREATIVE_SPINNING_HEBIUM.get());
		// The creative versions need no droplet, vampire flag or daylight: one plain 20-health
		// player gets all three flags from three uses in a row.
		assertTrue(has(p, "isVampire") && has(p, "isUltimateLifeForm") && has(p, "isAdvancedGoldenSpinUser"));
	}

	@Test
	void eachPlayerTickUpholdsThePowers() {
		ServerLevel level = TestGame.level();
		LocalPlayer kars = player(level, 20, "isUltimateLifeForm"), sunlit = player(level, 20, "isVampire");
		LocalPlayer hungry = player(level, 30, "isVampire"), gyro = player(level, 20, "isAdvancedGoldenSpinUser");
		hungry.m_21051_(Attributes.f_22281_).m_22100_(10);
		// hungry starts with an attack base of 10 and m_38705_(3) on its food data.
		hungry.m_36324_().m_38705_(3);
		for (LocalPlayer p : List.of(kars, sunlit, hungry, gyro))
			level.m_8647_(p);
		// Ultimate life form: 60 and 62, with f_19606_ at amplifier 3.
		floors(kars, 60, 62);
		assertEquals(3, kars.m_21124_(MobEffects.f_19606_).m_19564_());
		// In daylight a vampire gets m_20094_ above 0 and falls to 20 and 1; the hungry vampire
		// falls to 20 and 2.
		assertTrue(sunlit.m_20094_() > 0);
		floors(sunlit, 20, 1);
		floors(hungry, 20, 2);
		floors(gyro, 24, 3);
		level.m_8615_(13000);
		LocalPlayer dio = player(level, 20, "isVampire");
		level.m_8647_(dio);
		// At night a vampire rises to 30 and 10 with amplifier 1 and m_20094_ stays 0.
		floors(dio, 30, 10);
		assertEquals(1, dio.m_21124_(MobEffects.f_19606_).m_19564_());
		assertEquals(0, dio.m_20094_());
	}

	@Test
	void theClonedPlayerKeepsEachPowerAndItsFloors() {
		ServerLevel level = TestGame.level();
		Player dio = respawn(level, "isVampire"), kars = respawn(level, "isUltimateLifeForm"), gyro = respawn(level, "isAdvancedGoldenSpinUser");
		assertTrue(has(dio, "isVampire") && has(kars, "isUltimateLifeForm") && has(gyro, "isAdvancedGoldenSpinUser"));
		floors(dio, 30, 10);
		floors(kars, 60, 62);
		floors(gyro, 24, 3);
		// The copies differ in m_38702_: 0 for the vampire, 20 for the ultimate life form.
		assertEquals(0, dio.m_36324_().m_38702_());
		assertEquals(20, kars.m_36324_().m_38702_());
	}

	private static Player respawn(ServerLevel level, String flag) {
		// Each flag gets its own fresh 20-health player, passed through the server player list's
		// m_11236_; the returned player is the one checked.
		return level.m_7654_().m_6846_().m_11236_(player(level, 20, flag), false);
	}

	@Test
	void vampiresTakeNoFallDamageAndFeedOnEmptyHandedHits() {
		ServerLevel level = TestGame.level();
		LocalPlayer human = player(level, 20), dio = player(level, 30, "isVampire"), kars = player(level, 60, "isUltimateLifeForm");
		for (LocalPlayer p : List.of(human, dio, kars))
			p.m_142535_(10, 1, level.m_269111_().m_268989_());
		// A 10-unit fall with factor 1 costs the plain player 7 of 20, while both powered players
		// lose nothing.
		assertEquals(13, human.m_21223_());
		assertEquals(30, dio.m_21223_());
		assertEquals(60, kars.m_21223_());
		dio.m_21153_(10);
		kars.m_21153_(30);
		dio.m_5706_(TestGame.spawn(level, EntityType.f_20501_, 1, 0, 0));
		// Hitting an f_20501_ leaves the vampire at 10, but hitting an f_20499_ takes him to 13,
		// while the ultimate life form gains 10 from an f_20501_.
		assertEquals(10, dio.m_21223_());
		dio.m_5706_(TestGame.spawn(level, EntityType.f_20499_, 1, 0, 0));
		kars.m_5706_(TestGame.spawn(level, EntityType.f_20501_, 1, 0, 0));
		assertEquals(13, dio.m_21223_());
		assertEquals(40, kars.m_21223_());
	}

	@Test
	void theSpinPathClimbsRankByRankToTheAdvancedGoldenSpinUser() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = player(level, 20);
		// Each rank has its own condition, so the steps below must run in this order.
		p.m_6858_(true);
		use(p, Items.f_42521_);
		assertTrue(has(p, "learningSpin"));
		BlockPos leaves = new BlockPos(0, 5, 0);
		level.m_46597_(leaves, Blocks.f_50050_.m_49966_());
		Item[] golden = {Items.f_42479_, Items.f_42478_, Items.f_42477_, Items.f_42476_};
		for (int i = 0; i < 4; i++)
			p.m_150109_().f_35975_[i] = new ItemStack(golden[i]);
		p.m_150109_().f_35974_[1] = new ItemStack(Blocks.f_50050_);
		p.f_8941_.m_7179_(p, level, p.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, leaves, false));
		assertTrue(has(p, "amateurSpinUser"));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0));
		use(p, Items.f_42452_);
		// f_19596_ at amplifier 0 is not enough; amplifier 1 gives averageSpinUser.
		assertFalse(has(p, "averageSpinUser"));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1));
		use(p, Items.f_42452_);
		assertTrue(has(p, "averageSpinUser"));
		use(p, HeavenBlockModItems.SPINNING_HEBIUM.get());
		// Spinning Hebium grants the top rank only after m_20260_(true).
		assertFalse(has(p, "isAdvancedGoldenSpinUser"));
		p.m_20260_(true);
		use(p, HeavenBlockModItems.SPINNING_HEBIUM.get());
		assertTrue(has(p, "isAdvancedGoldenSpinUser"));
		// The lower ranks must be removed as keys, not merely set to false.
		for (String rank : List.of("learningSpin", "amateurSpinUser", "averageSpinUser"))
			assertFalse(p.getPersistentData().m_128441_(rank));
	}

	@Test
	void rokakakaTakesEveryPowerAway() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = player(level, 60, "isVampire", "isUltimateLifeForm", "isAdvancedGoldenSpinUser");
		p.m_21051_(Attributes.f_22281_).m_22100_(62);
		p.m_150110_().f_35936_ = p.m_150110_().f_35935_ = true;
		// Eating is driven through m_41671_ on a fresh stack; all three flags go, the floors
		// return to 20 and 1, and both ability flags are cleared.
		new ItemStack(HeavenBlockModItems.ROKAKAKA.get()).m_41671_(level, p);
		assertFalse(has(p, "isVampire") || has(p, "isUltimateLifeForm") || has(p, "isAdvancedGoldenSpinUser"));
		floors(p, 20, 1);
		assertFalse(p.m_150110_().f_35936_ || p.m_150110_().f_35935_);
		// a creative player keeps flying
		LocalPlayer creative = player(level, 20);
		creative.m_150110_().f_35937_ = creative.m_150110_().f_35936_ = creative.m_150110_().f_35935_ = true;
		// With f_35937_ also set, f_35935_ survives the fruit.
		new ItemStack(HeavenBlockModItems.ROKAKAKA.get()).m_41671_(level, creative);
		assertTrue(creative.m_150110_().f_35935_);
	}

	@Test
	void theRichRokakakaFruitsFillFoodAndSaturationAndGiveTheirEffects() {
		ServerLevel level = TestGame.level();
		List<Item> fruits = List.of(HeavenBlockModItems.ROKAKAKA_GILDED.get(), HeavenBlockModItems.ROKAKAKA_GOLDEN.get(), HeavenBlockModItems.ROKAKAKA_ENCHANTED_GOLDEN.get());
		// Each fruit must set both food values to the same number: 40, 120 and 4116.
		int[] food = {40, 120, 4116};
		// -1 stands for no f_19606_ effect, so the gilded fruit gives none while the golden ones
		// give amplifiers 2 and 3.
		int[] resistance = {-1, 2, 3};
		for (int i = 0; i < 3; i++) {
			LocalPlayer p = player(level, 20);
			new ItemStack(fruits.get(i)).m_41671_(level, p);
			assertEquals(food[i], p.m_36324_().m_38702_());
			assertEquals(food[i], p.m_36324_().m_38722_());
			MobEffectInstance effect = p.m_21124_(MobEffects.f_19606_);
			assertEquals(resistance[i], effect == null ? -1 : effect.m_19564_());
		}
	}

	@Test
	void theHebiumBallShootsForTheAdvancedAndPunishesTheRest() {
		ServerLevel level = TestGame.level();
		LocalPlayer gyro = player(level, 20, "isAdvancedGoldenSpinUser");
		use(gyro, HeavenBlockModItems.HEBIUM_BALL.get());
		LocalPlayer armored = player(level, 20);
		Item[] set = {HeavenBlockModItems.HEBIUM_BOOTS.get(), HeavenBlockModItems.HEBIUM_LEGGINGS.get(), HeavenBlockModItems.HEBIUM_CHESTPLATE.get(), HeavenBlockModItems.HEBIUM_HELMET.get()};
		for (int i = 0; i < 4; i++)
			armored.m_150109_().f_35975_[i] = new ItemStack(set[i]);
		use(armored, HeavenBlockModItems.HEBIUM_BALL.get());
		assertEquals(2, bullets(level));
		// The advanced user and the full-set wearer each fire one bullet, making two, and the
		// armored player is unharmed.
		assertEquals(20, armored.m_21223_());
		// the ring spares its wearer, but only the rank or the set shoots
		LocalPlayer ringed = player(level, 20);
		ItemStack ring = new ItemStack(HeavenBlockModItems.OBA_HEBIUM_RING.get());
		ring.m_41784_().m_128379_("ring_activated", true);
		ringed.m_150109_().f_35974_[5] = ring;
		use(ringed, HeavenBlockModItems.HEBIUM_BALL.get());
		assertEquals(20, ringed.m_21223_());
		String[] ranks = {"averageSpinUser", "amateurSpinUser", "learningSpin", "none"};
		// Lower ranks and no rank are punished instead: 100 falls to 93, 81, 70, or 0 for none,
		// and the bullet count stays at 2.
		float[] left = {93, 81, 70, 0};
		for (int i = 0; i < 4; i++) {
			LocalPlayer p = player(level, 100, ranks[i]);
			use(p, HeavenBlockModItems.HEBIUM_BALL.get());
			assertEquals(left[i], p.m_21223_());
		}
		assertEquals(2, bullets(level));
		LocalPlayer holder = player(level, 20);
		holder.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(HeavenBlockModItems.HEBIUM_BALL.get()));
		// gyro still holds the ball from the earlier use, so this tick shows that the rank is
		// spared while a plain holder loses 0.5.
		level.m_8647_(holder);
		level.m_8647_(gyro);
		// 0.5 at the tick's END only
		assertEquals(19.5f, holder.m_21223_());
		assertEquals(20, gyro.m_21223_());
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 1, 0, 0);
		health(zombie, 100);
		holder.m_5706_(zombie);
		// before is read after the hit, so the 25 lost is applied during the zombie's own tick.
		float before = zombie.m_21223_();
		level.m_8647_(zombie);
		assertEquals(before - 25, zombie.m_21223_());
	}

	/**
	 * Counts every SteelBulletEntity in the level, whoever fired it.
	 */
	private static long bullets(ServerLevel level) {
		long n = 0;
		for (var e : level.m_8583_())
			if (e instanceof SteelBulletEntity)
				n++;
		return n;
	}
}
