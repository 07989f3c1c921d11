/*
 * Tests the shrine summons. summon rebuilds a level at time 13000 with the shrine at (0, 64, 0),
 * Blocks.f_50752_ under it and Blocks.f_50080_ at the four corners two blocks out. It then gives a
 * new player two of a core, applies one change, uses the core on the shrine's top and returns
 * every entity except the player. A summon must spawn one boss at SHRINE.m_7494_, use up one core
 * unless creative, and record a fill and a playsound command. Any broken condition must leave no
 * entity, both cores and no command.
 */
package com.teltavel.woh.heaven_block.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModBlocks;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.init.HeavenBlockModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MalevolentShrineBlockTest {
	private static final BlockPos SHRINE = new BlockPos(0, 64, 0);
	/**
	 * level and player are static and replaced on every summon call, so the change and the checks
	 * after it always see the current ones.
	 */
	private static ServerLevel level = TestGame.level();
	private static LocalPlayer player;

	private static void set(int x, int y, int z, Block block) {
		// y is relative to 64, so a y of -1 is the block under the shrine.
		level.m_46597_(new BlockPos(x, 64 + y, z), block.m_49966_());
	}

	// a shrine on bedrock with its four obsidian corners at night, changed, then right-clicked holding 2 cores
	private static List<Entity> summon(Item core, Runnable change) {
		level = TestGame.level();
		level.m_8615_(13000);
		player = TestGame.player(level);
		set(0, 0, 0, HeavenBlockModBlocks.MALEVOLENT_SHRINE.get());
		set(0, -1, 0, Blocks.f_50752_);
		for (int[] c : new int[][]{{2, 2}, {2, -2}, {-2, -2}, {-2, 2}})
			set(c[0], 0, c[1], Blocks.f_50080_);
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(core, 2));
		// The change runs after the full setup and before the click, so it can break exactly one
		// condition.
		change.run();
		// The hit targets the shrine's top face at (0.5, 65, 0.5).
		player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, SHRINE, false));
		List<Entity> entities = new ArrayList<>();
		// The player is left out so that an empty list means nothing was spawned.
		level.m_8583_().forEach(e -> {
			if (e != player)
				entities.add(e);
		});
		return entities;
	}

	/**
	 * Three blocks at heights 1 to 3 above the shrine, which the Diavolo core needs.
	 */
	private static void stack() {
		set(0, 1, 0, Blocks.f_50268_);
		set(0, 2, 0, Blocks.f_50090_);
		set(0, 3, 0, Blocks.f_50721_);
	}

	private static void assertNothingHappens(Item core, Runnable change) {
		assertEquals(List.of(), summon(core, change));
		// A failed summon must leave no trace: neither core used and no command sent to the
		// server.
		assertEquals(2, player.m_21205_().m_41613_());
		assertEquals(List.of(), level.m_7654_().commands);
	}

	@Test
	void theToolBossSoulCoreSummonsTheToolBossAtANightShrine() {
		List<Entity> summoned = summon(HeavenBlockModItems.TOOL_BOSS_SOUL_CORE.get(), () -> {
		});
		assertEquals(1, summoned.size());
		assertEquals(SHRINE.m_7494_(), assertInstanceOf(ToolBossEntity.class, summoned.get(0)).m_20183_());
		assertEquals(1, player.m_21205_().m_41613_());
		assertTrue(level.m_7654_().commands.stream().anyMatch(c -> c.startsWith("fill ")));
		assertTrue(level.m_7654_().commands.stream().anyMatch(c -> c.contains(" playsound ")));
	}

	@Test
	void noSummonByDayOrWithACornerOrTheBedrockMissingOnPeacefulOrSneaking() {
		Item core = HeavenBlockModItems.TOOL_BOSS_SOUL_CORE.get();
		// Each case breaks one condition: day at time 1000, one corner replaced, the block under
		// the shrine replaced by the corner block, peaceful difficulty, and m_20260_(true).
		assertNothingHappens(core, () -> level.m_8615_(1000));
		assertNothingHappens(core, () -> set(-2, 0, 2, Blocks.f_50453_));
		assertNothingHappens(core, () -> set(0, -1, 0, Blocks.f_50080_));
		assertNothingHappens(core, () -> level.setDifficulty(Difficulty.PEACEFUL));
		assertNothingHappens(core, () -> player.m_20260_(true));
	}

	@Test
	void inCreativeTheCoreIsKept() {
		// With f_35937_ set the boss is still summoned, but both cores remain.
		assertEquals(1, summon(HeavenBlockModItems.TOOL_BOSS_SOUL_CORE.get(), () -> player.m_150110_().f_35937_ = true).size());
		assertEquals(2, player.m_21205_().m_41613_());
	}

	@Test
	void theDiavoloSoulCoreSummonsABabyBattleBossOnlyOverTheStackedBlocks() {
		List<Entity> summoned = summon(HeavenBlockModItems.DIAVOLO_SOUL_CORE.get(), MalevolentShrineBlockTest::stack);
		assertEquals(1, summoned.size());
		BattleBossEntity boss = assertInstanceOf(BattleBossEntity.class, summoned.get(0));
		assertTrue(boss.m_6162_());
		assertEquals(SHRINE.m_7494_(), boss.m_20183_());
		assertEquals(1, player.m_21205_().m_41613_());
		assertTrue(level.m_7654_().commands.stream().anyMatch(c -> c.startsWith("fill ")));
		assertTrue(level.m_7654_().commands.stream().anyMatch(c -> c.contains(" playsound ")));
		// Without the stacked blocks the same core does nothing.
		assertNothingHappens(HeavenBlockModItems.DIAVOLO_SOUL_CORE.get(), () -> {
		});
	}

	@Test
	void theRecordPlaysRecordAduAngSeng() {
		assertEquals(HeavenBlockModSounds.RECORD_ADU_ANG_SENG.get(), ((RecordItem) HeavenBlockModItems.RECORD_A_DU_ANH_SANG.get()).m_43051_());
		// The sound event's id must read heaven_block:record_adu_ang_seng, which differs from the
		// item's record_a_du_anh_sang.
		assertEquals("heaven_block:record_adu_ang_seng", HeavenBlockModSounds.RECORD_ADU_ANG_SENG.get().m_11660_().toString());
	}
}
