/*
 * Drives the mod's boss and guardian entities in a TestGame level and checks their health,
 * position, effects, boss bar and spawn state against worked numbers. Each test builds a fresh
 * level with TestGame.level, adds players, and spawns mobs with TestGame.spawn. It then deals
 * damage through TestGame.hit or the entity's own hurt call, or advances time with the tick
 * helper. The helpers blowOnPlayer, zombieStruck, playerStruck and afterKilling wrap repeated
 * setups so one assertEquals compares one outcome. Fight carries the level, player and Battle Boss
 * from playerStruck to the checks that follow.
 */
package com.teltavel.woh.heaven_block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BossFightsTest {
	/**
	 * Holds what playerStruck built, so a caller can read the player's or the boss's health after
	 * the blow, or act again in the same level.
	 */
	private record Fight(ServerLevel level, LocalPlayer player, BattleBossEntity boss) {
	}

	/**
	 * Calls level.m_8647_ on the entity the given number of times; zero or a negative count does
	 * nothing. Timed behaviour such as the Tool Boss's heals or the Sword Guardian's regeneration
	 * is counted in these calls.
	 */
	private static void tick(ServerLevel level, Entity entity, int times) {
		for (int i = 0; i < times; i++)
			level.m_8647_(entity);
	}

	/**
	 * Sets the f_22276_ attribute's base and then the current health to the same value, so the
	 * entity starts at exactly that amount.
	 */
	private static void maxHealth(LivingEntity entity, float health) {
		entity.m_21051_(Attributes.f_22276_).m_22100_(health);
		entity.m_21153_(health);
	}

	/**
	 * Packs x, y and z into a list so two entities' positions compare exactly with one
	 * assertEquals and no tolerance.
	 */
	private static List<Double> pos(Entity entity) {
		return List.of(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
	}

	/**
	 * A first hit of 10 is scaled by 0.7 and 0.9 and costs 6.3, leaving 1293.7. A hit of 100
	 * straight after changes nothing. After five ticks the same 100 counts as 20 times 0.9, so
	 * health falls by 18 to 1275.7.
	 */
	@Test
	void theToolBossCutsAHitAndGuardsAgainstTheNextUntilHRTRRunsDown() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		ToolBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.TOOL_BOSS.get(), 0, 64, 0);
		TestGame.hit(boss, level.m_269111_().m_269075_(player), 10);
		assertEquals(1300 - 10 * 0.7f * 0.9f, boss.m_21223_(), 0.01f);
		TestGame.hit(boss, level.m_269111_().m_269075_(player), 100);
		assertEquals(1293.7f, boss.m_21223_(), 0.01f);
		// five ticks run hRTR down from 15 to 10, ending the guard
		tick(level, boss, 5);
		TestGame.hit(boss, level.m_269111_().m_269075_(player), 100);
		assertEquals(1293.7f - 20 * 0.9f, boss.m_21223_(), 0.01f);
	}

	/**
	 * A hit whose direct entity is a Steel Bullet fired by the player leaves the boss at 1300 and
	 * puts it on the player's coordinates (10, 64, 5). The player, at 200 max health, loses 70 and
	 * gains both f_19597_ and f_19610_.
	 */
	@Test
	void aProjectileNeverHurtsTheToolBossWhichTeleportsToTheShooterAndStrikesBack() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		player.m_6034_(10, 64, 5);
		maxHealth(player, 200);
		ToolBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.TOOL_BOSS.get(), 0, 64, 0);
		// The source pairs the bullet as direct entity with the player as cause, so the boss sees
		// a projectile from that player.
		DamageSource shot = new DamageSource(level.m_269111_().m_287172_().m_269150_(), new SteelBulletEntity(HeavenBlockModEntities.STEEL_BULLET.get(), player, level), player);
		TestGame.hit(boss, shot, 5);
		assertEquals(1300, boss.m_21223_());
		assertEquals(pos(player), pos(boss));
		assertEquals(130, player.m_21223_());
		assertTrue(player.m_21023_(MobEffects.f_19597_) && player.m_21023_(MobEffects.f_19610_));
		// a shot beyond its health is only cancelled
		player.f_19802_ = 0;
		TestGame.hit(boss, shot, 5000);
		assertEquals(1300, boss.m_21223_());
		assertEquals(130, player.m_21223_());
	}

	/**
	 * Health starts at 1000, below the 1300 seen elsewhere, so every heal shows. The hit of 10
	 * leaves 993.7. Over 150 ticks the counters add 1 and 7 seven times each: 993.7 + 56 = 1049.7.
	 * The 151st tick adds 23, giving 1072.7, and moves the boss only when the nearer player is 20
	 * blocks off, not 30.
	 */
	@Test
	void theToolBossHealsOnItsCountersAndAtTick151ComesToTheNearestPlayerWithin23Blocks() {
		for (double distance : new double[] {20, 30}) {
			ServerLevel level = TestGame.level();
			LocalPlayer player = TestGame.player(level);
			player.m_6034_(distance, 64, 0);
			// the client's own player is the one far off: the boss goes by the nearest
			TestGame.player(level).m_6034_(100, 64, 0);
			ToolBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.TOOL_BOSS.get(), 0, 64, 0);
			boss.m_21153_(1000);
			TestGame.hit(boss, level.m_269111_().m_269075_(player), 10);
			// +1 and +7 every 20 ticks, +23 at tick 151 of its abilities
			tick(level, boss, 150);
			assertEquals(993.7f + 7 * (1 + 7), boss.m_21223_(), 0.01f);
			// The commands list on level.m_7654_() must still be empty before tick 151.
			assertTrue(level.m_7654_().commands.isEmpty());
			tick(level, boss, 1);
			assertEquals(993.7f + 7 * (1 + 7) + 23, boss.m_21223_(), 0.01f);
			// At 30 blocks the boss stays where it spawned, at the origin.
			assertEquals(distance < 23 ? pos(player) : List.of(0.0, 64.0, 0.0), pos(boss));
			assertEquals(distance < 23 ? List.of("tp @s @p[limit=1,distance=..23]") : List.of(),
					level.m_7654_().commands);
		}
	}

	/**
	 * A hit of 10 leaves 292 and a hit of 100 leaves 262, so the larger hit takes only 30.
	 * Nineteen ticks change nothing and the twentieth adds exactly 1.
	 */
	@Test
	void theSwordGuardianCutsHitsAndRegenerates() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		SwordGuardianEntity guardian = TestGame.spawn(level, HeavenBlockModEntities.SWORD_GUARDIAN.get(), 0, 64, 0);
		TestGame.hit(guardian, level.m_269111_().m_269075_(player), 10);
		assertEquals(292, guardian.m_21223_(), 0.01f);
		TestGame.hit(guardian, level.m_269111_().m_269075_(player), 100);
		assertEquals(262, guardian.m_21223_(), 0.01f);
		tick(level, guardian, 19);
		assertEquals(262, guardian.m_21223_(), 0.01f);
		tick(level, guardian, 1);
		assertEquals(263, guardian.m_21223_(), 0.01f);
	}

	/** What a player with 200 health and Resistance loses to the mob's blow. */
	private static float blowOnPlayer(Difficulty difficulty, Supplier<? extends EntityType<? extends Mob>> type, float blow) {
		// A fresh level per call, so difficulty and effects from one case never reach the next.
		ServerLevel level = TestGame.level();
		level.setDifficulty(difficulty);
		LocalPlayer player = TestGame.player(level);
		maxHealth(player, 200);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0));
		// The mob stands one block from the player, at x 1.
		Mob mob = TestGame.spawn(level, type.get(), 1, 64, 0);
		player.m_6469_(level.m_269111_().m_269333_(mob), blow);
		// Checked inside every call: the effect survives each blow except the Tool Boss's on HARD.
		assertEquals(difficulty != Difficulty.HARD || type != HeavenBlockModEntities.TOOL_BOSS, player.m_21023_(MobEffects.f_19606_));
		return 200 - player.m_21223_();
	}

	/**
	 * The player has 200 health, so no case dies and each return is the whole loss. For example,
	 * HARD with a blow of 30 costs 10 + 2 * 20 = 50.
	 */
	@Test
	void theGuardianAndTheToolBossHitPlayersHarder() {
		// the extra hurt lands first: a blow within it adds nothing, a larger one only its excess
		assertEquals(7, blowOnPlayer(Difficulty.NORMAL, HeavenBlockModEntities.SWORD_GUARDIAN, 3));
		assertEquals(10, blowOnPlayer(Difficulty.NORMAL, HeavenBlockModEntities.TOOL_BOSS, 3));
		assertEquals(30, blowOnPlayer(Difficulty.NORMAL, HeavenBlockModEntities.TOOL_BOSS, 30));
		// on HARD the excess of the Tool Boss's blow is doubled
		assertEquals(10 + 2 * 20, blowOnPlayer(Difficulty.HARD, HeavenBlockModEntities.TOOL_BOSS, 30));
	}

	/** A zombie with 1000 health struck by an adult Battle Boss for 10. */
	private static Zombie zombieStruck(Difficulty difficulty, long damageSkipper) {
		ServerLevel level = TestGame.level();
		level.setDifficulty(difficulty);
		BattleBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.BATTLE_BOSS.get(), 0, 64, 0);
		// damageSkipper is written into the boss's persistent data before the zombie is hurt; the
		// callers use 0 and 915.
		boss.getPersistentData().m_128356_("damageSkipper", damageSkipper);
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 1, 64, 0);
		// 1000 health leaves room for the 200, 50 and 16.2 deductions, so each one is measured
		// while the zombie lives, except on HARD.
		maxHealth(zombie, 1000);
		zombie.m_6469_(level.m_269111_().m_269333_(boss), 10);
		return zombie;
	}

	/**
	 * On EASY the zombie ends at 790, with f_19615_ at amplifier 2 and 200 from m_20094_. NORMAL
	 * takes 50 more, leaving 740. With damageSkipper 915 the blow of 10 also becomes 16.2, so 1000
	 * - 250 - 16.2 = 733.8. On HARD the zombie does not survive.
	 */
	@Test
	void theBattleBossWithersBurnsAndDrainsAMobByDifficulty() {
		Zombie zombie = zombieStruck(Difficulty.EASY, 0);
		// its own 200 beside the blow
		assertEquals(1000 - 200 - 10, zombie.m_21223_(), 0.01f);
		assertEquals(2, zombie.m_21124_(MobEffects.f_19615_).m_19564_());
		assertEquals(200, zombie.m_20094_());
		assertEquals(1000 - 50 - 200 - 10, zombieStruck(Difficulty.NORMAL, 0).m_21223_(), 0.01f);
		assertEquals(1000 - 50 - 200 - 10 * 1.62f, zombieStruck(Difficulty.NORMAL, 915).m_21223_(), 0.01f);
		assertFalse(zombieStruck(Difficulty.HARD, 0).m_6084_());
	}

	/** A Battle Boss at 1500 of 2000 health strikes, at night, a player with 40 max health for the blow (none for 0). */
	private static Fight playerStruck(Difficulty difficulty, boolean baby, boolean hebiumSet, float health, float blow) {
		ServerLevel level = TestGame.level();
		level.setDifficulty(difficulty);
		// 13000 through m_8615_ is what gives the night named in the doc comment.
		level.m_8615_(13000);
		LocalPlayer player = TestGame.player(level);
		maxHealth(player, 40);
		player.m_21153_(health);
		// Pieces go into slots 0 to 3 of f_35975_ in boots-to-helmet order; with hebiumSet false
		// the loop condition fails at once and nothing is worn.
		var armor = List.of(HeavenBlockModItems.HEBIUM_BOOTS, HeavenBlockModItems.HEBIUM_LEGGINGS, HeavenBlockModItems.HEBIUM_CHESTPLATE, HeavenBlockModItems.HEBIUM_HELMET);
		for (int i = 0; hebiumSet && i < 4; i++)
			player.m_150109_().f_35975_[i] = new ItemStack(armor.get(i).get());
		BattleBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.BATTLE_BOSS.get(), 1, 64, 0);
		boss.m_6863_(baby);
		boss.m_21153_(1500);
		// A blow of 0 skips the hurt call and leaves only the setup, which afterKilling needs.
		if (blow > 0)
			player.m_6469_(level.m_269111_().m_269333_(boss), blow);
		return new Fight(level, player, boss);
	}

	/**
	 * Compares current and max health as one list, so a failure message shows both.
	 */
	private static void assertPlayer(float health, float maxHealth, Fight fight) {
		assertEquals(List.of(health, maxHealth), List.of(fight.player.m_21223_(), fight.player.m_21233_()));
	}

	/** The boss's health after a player it fights dies of its blow. */
	private static float afterKilling(Difficulty difficulty, boolean baby, boolean hebiumSet) {
		// The player starts full at 40 and unstruck; m_6667_ with the boss as source stands in for
		// a death by its blow.
		Fight fight = playerStruck(difficulty, baby, hebiumSet, 40, 0);
		fight.player.m_6667_(fight.level.m_269111_().m_269333_(fight.boss));
		return fight.boss.m_21223_();
	}

	/**
	 * The first three cases give 6 for an adult on EASY, 11 for a baby on NORMAL and 26 in the
	 * Hebium set, where max health stays 40. Kills give the boss 2000, 1600, 1500 and 1500 for the
	 * four afterKilling cases.
	 */
	@Test
	void theBattleBossCapsAndDrainsAPlayerAndHealsWhenItKillsOne() {
		// capped at 20, then the extra 6 (twice from an adult), then what the blow adds beyond 6
		assertPlayer(20 - 6 - 6 - 2, 20, playerStruck(Difficulty.EASY, false, false, 40, 8));
		assertPlayer(20 - 1 - 6 - 2, 20, playerStruck(Difficulty.NORMAL, true, false, 40, 8));
		assertPlayer(40 - 6 - 6 - 2, 40, playerStruck(Difficulty.NORMAL, false, true, 40, 8));
		// an adult drains to 6 on NORMAL, where its extra 6 kills, and to 0 on HARD, cancelling the blow: neither is its kill
		for (Difficulty difficulty : List.of(Difficulty.NORMAL, Difficulty.HARD)) {
			Fight fight = playerStruck(difficulty, false, false, 40, 8);
			assertPlayer(0, 20, fight);
			assertEquals(1500, fight.boss.m_21223_());
		}
		// its own blow kills on EASY: +50 from an adult above half health at night
		assertEquals(1550, playerStruck(Difficulty.EASY, false, false, 20, 20).boss.m_21223_());
		// a death by its blow as such: +500 on HARD even from a baby, +100 from an adult on NORMAL, none in the Hebium set
		assertEquals(List.of(2000f, 1600f, 1500f, 1500f), List.of(afterKilling(Difficulty.HARD, true, false), afterKilling(Difficulty.NORMAL, false, false),
				afterKilling(Difficulty.NORMAL, true, false), afterKilling(Difficulty.HARD, false, true)));
	}

	/**
	 * For each of the three types, the nearby player is in the bar's m_8324_ set as soon as the
	 * boss spawns. At a quarter of max health, one m_8647_ makes m_142717_ exactly 0.25.
	 * removeEntity on the player empties the set.
	 */
	@Test
	void aSeenPlayerJoinsTheBossBarWhichFollowsTheBossHealth() throws Exception {
		for (var type : List.of(HeavenBlockModEntities.TOOL_BOSS, HeavenBlockModEntities.SWORD_GUARDIAN, HeavenBlockModEntities.BATTLE_BOSS)) {
			ServerLevel level = TestGame.level();
			Mob boss = TestGame.spawn(level, type.get(), 0, 64, 0);
			LocalPlayer player = TestGame.player(level);
			// getDeclaredField looks only at the runtime class itself, so each boss class must
			// declare bossInfo there; one declared in a superclass throws NoSuchFieldException.
			var field = boss.getClass().getDeclaredField("bossInfo");
			field.setAccessible(true);
			ServerBossEvent bar = (ServerBossEvent) field.get(boss);
			assertEquals(List.of(player), List.copyOf(bar.m_8324_()));
			boss.m_21153_(boss.m_21233_() / 4);
			level.m_8647_(boss);
			assertEquals(0.25f, bar.m_142717_());
			level.removeEntity(player);
			assertTrue(bar.m_8324_().isEmpty());
		}
	}

	/**
	 * Both types are damaged to 10 and passed true through m_6863_, the call playerStruck uses for
	 * its baby case. m_6518_ with MobSpawnType.NATURAL must then bring full health and leave
	 * m_6162_ false.
	 */
	@Test
	void aNaturallySpawnedToolBossOrSwordGuardianIsAFullHealthAdult() {
		for (var type : List.of(HeavenBlockModEntities.TOOL_BOSS, HeavenBlockModEntities.SWORD_GUARDIAN)) {
			ServerLevel level = TestGame.level();
			Mob boss = TestGame.spawn(level, type.get(), 0, 64, 0);
			boss.m_21153_(10);
			boss.m_6863_(true);
			boss.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL, 0, 0, 0), MobSpawnType.NATURAL, null, null);
			assertEquals(boss.m_21233_(), boss.m_21223_());
			assertFalse(boss.m_6162_());
		}
	}

	/**
	 * The bullet is owned by the player and added with m_7967_, so its own hit can later remove it
	 * from the level.
	 */
	private static SteelBulletEntity bullet(ServerLevel level, LocalPlayer player) {
		SteelBulletEntity bullet = new SteelBulletEntity(HeavenBlockModEntities.STEEL_BULLET.get(), player, level);
		level.m_7967_(bullet);
		return bullet;
	}

	/**
	 * An entity hit kills a zombie three blocks off and sets inSpinDamage on it. The same hit on
	 * an item entity neither removes nor tags it. A hit on top of the block at (3, 63, 0) removes
	 * the bullet, and m_8583_ no longer yields it.
	 */
	@Test
	void theSteelBulletKillsAMobLeavesAnItemAloneAndIsGoneAfterABlock() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 3, 64, 0);
		bullet(level, player).m_6532_(new EntityHitResult(zombie));
		assertFalse(zombie.m_6084_());
		assertTrue(zombie.getPersistentData().m_128471_("inSpinDamage"));
		ItemEntity item = new ItemEntity(level, 3, 64, 0, new ItemStack(HeavenBlockModItems.HEBIUM_INGOT.get()));
		level.m_7967_(item);
		bullet(level, player).m_6532_(new EntityHitResult(item));
		assertFalse(item.m_213877_() || item.getPersistentData().m_128471_("inSpinDamage"));
		BlockPos pos = new BlockPos(3, 63, 0);
		level.m_46597_(pos, Blocks.f_50752_.m_49966_());
		SteelBulletEntity bullet = bullet(level, player);
		bullet.m_6532_(new BlockHitResult(new Vec3(3, 64, 0), Direction.UP, pos, false));
		assertTrue(bullet.m_213877_());
		level.m_8583_().forEach(entity -> assertTrue(entity != bullet));
	}
}
