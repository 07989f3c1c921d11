/*
 * Tests the mod's swords and the Hebium paxel in combat, tooltip, inventory ticks and block
 * breaking. Each test builds its own level from TestGame. holding gives a new player with a stack
 * in the main hand, mob spawns an entity at x with a chosen health, and enchanted builds a stack
 * from alternating enchantment and level arguments. Targets stand at x = 1 with a neighbour 0.5
 * away at x = 1.5, so the neighbour's health shows whether a hit swept.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class WeaponsTest {
	/**
	 * A new player on each call; the passed stack is held as is, so the test keeps its reference
	 * and inspects it later.
	 */
	private static LocalPlayer holding(ServerLevel level, ItemStack stack) {
		LocalPlayer p = TestGame.player(level);
		p.m_8061_(EquipmentSlot.MAINHAND, stack);
		return p;
	}

	/**
	 * Sets both the f_22276_ base and the health value to health. The tests use 1000 so that an
	 * ordinary hit's damage can be read off the remaining health.
	 */
	private static <T extends LivingEntity> T mob(ServerLevel level, EntityType<T> type, double x, float health) {
		T mob = TestGame.spawn(level, type, x, 0, 0);
		mob.m_21051_(Attributes.f_22276_).m_22100_(health);
		mob.m_21153_(health);
		return mob;
	}

	/**
	 * levels alternates Enchantment and Integer, so (f_44983_, 3) gives one enchantment at level
	 * 3. An odd count throws ArrayIndexOutOfBoundsException at levels[i + 1], and a wrong type
	 * throws ClassCastException.
	 */
	private static ItemStack enchanted(Item item, Object... levels) {
		ItemStack stack = new ItemStack(item);
		for (int i = 0; i < levels.length; i += 2)
			stack.m_41663_((Enchantment) levels[i], (Integer) levels[i + 1]);
		return stack;
	}

	@Test
	void theHebiumSwordKillsItsTargetHealsTheWielderAndChargedItsSweepAndRektsABattleBoss() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = holding(level, new ItemStack(HeavenBlockModItems.HEBIUM_SWORD.get()));
		p.m_21153_(5);
		// The player starts at 5 health. One hit must kill the 1000-health target, leave the
		// neighbour alive and bring the player to 20.
		Zombie target = mob(level, EntityType.f_20501_, 1, 1000), near = mob(level, EntityType.f_20501_, 1.5, 1000);
		p.m_5706_(target);
		assertTrue(target.m_21224_());
		assertFalse(near.m_21224_());
		assertEquals(20, p.m_21223_());
		BattleBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.BATTLE_BOSS.get(), 1, 0, 0);
		// Only this second hit follows setting f_20922_ to 100, and only now does the neighbour
		// die, so the sweep comes with the charged hit on the boss.
		p.f_20922_ = 100;
		p.m_5706_(boss);
		assertTrue(boss.isRekted());
		assertTrue(near.m_21224_());
	}

	@Test
	void aHitFromTheHebiumSwordsWielderIsInfinite() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = holding(level, new ItemStack(HeavenBlockModItems.HEBIUM_SWORD.get()));
		Zombie zombie = mob(level, EntityType.f_20501_, 1, 1000);
		// There is no swing, only 1 damage from a source built from the player via m_269075_. The
		// 1000-health zombie must still die, so holding the sword is enough.
		zombie.m_6469_(level.m_269111_().m_269075_(p), 1);
		assertTrue(zombie.m_21224_());
	}

	@Test
	void theHebiumSwordsTooltipShows2237AttackDamage() {
		ItemStack sword = new ItemStack(HeavenBlockModItems.HEBIUM_SWORD.get());
		// No player is passed, and the lines are compared as plain strings.
		List<String> lines = sword.m_41651_(null, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
		assertTrue(lines.contains(" 2237 attribute.name.generic.attack_damage"));
		// Exactly one line may mention attack_damage, so 2237 is the only damage entry shown.
		assertEquals(1, lines.stream().filter(line -> line.contains("attack_damage")).count());
	}

	@Test
	void theHebiumSwordsInventoryTickKeepsItsEnchantmentsUnbreakableAndStripsCurses() {
		ServerLevel level = TestGame.level();
		ItemStack sword = enchanted(HeavenBlockModItems.HEBIUM_SWORD.get(), Enchantments.f_44977_, 3, Enchantments.f_44981_, 1, Enchantments.f_44975_, 1, Enchantments.f_44963_, 1);
		sword.m_41721_(5);
		level.m_8647_(holding(level, sword));
		// Map.of equality is exact. f_44977_ goes from 3 to 10 and f_44981_ from 1 to 2, while
		// f_44982_ and f_44983_ appear at 10. f_44975_ and f_44963_ must be gone, since any extra
		// entry fails the check.
		assertEquals(Map.of(Enchantments.f_44977_, 10, Enchantments.f_44982_, 10, Enchantments.f_44983_, 10, Enchantments.f_44981_, 2), sword.getAllEnchantments());
		assertTrue(sword.m_41783_().m_128471_("Unbreakable"));
		assertEquals(0, sword.m_41773_());
	}

	@Test
	void theHebiumPaxelBreaksAnyBlockAtOnceAndDropsBedrockButNotInCreative() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = holding(level, new ItemStack(HeavenBlockModItems.HEBIUM_PAXEL.get()));
		BlockPos bedrock = new BlockPos(0, 1, 0), obsidian = new BlockPos(0, 2, 0);
		level.m_46597_(bedrock, Blocks.f_50752_.m_49966_());
		level.m_46597_(obsidian, Blocks.f_50080_.m_49966_());
		// One START_DESTROY_BLOCK action per position, with no finishing action, must already
		// remove each block.
		for (BlockPos pos : List.of(bedrock, obsidian))
			p.f_8941_.m_214168_(pos, ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, Direction.UP, 320, 0);
		assertTrue(level.m_8055_(bedrock).m_60713_(Blocks.f_50016_) && level.m_8055_(obsidian).m_60713_(Blocks.f_50016_));
		// The ground must hold exactly one item, f_50752_'s, so the broken f_50080_ leaves nothing
		// there.
		assertEquals(List.of(Blocks.f_50752_.m_5456_()), TestGame.itemsOnGround(level));
		level.m_46597_(bedrock, Blocks.f_50752_.m_49966_());
		// With this flag set, the same single action must leave the newly placed f_50752_ in
		// place.
		p.m_150110_().f_35937_ = true;
		p.f_8941_.m_214168_(bedrock, ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, Direction.UP, 320, 0);
		assertEquals(Blocks.f_50752_, level.m_8055_(bedrock).m_60734_());
	}

	@Test
	void theWitherizedDiamondSwordDealsItsComputedDamageAndKillsSkeletons() {
		ServerLevel level = TestGame.level();
		LocalPlayer p = holding(level, enchanted(HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get(), Enchantments.f_44983_, 3));
		Zombie target = mob(level, EntityType.f_20501_, 1, 1000), near = mob(level, EntityType.f_20501_, 1.5, 1000);
		// (32 * 2.618 + 1) + 1: the attack modifier 30 + 2, against a mob, plus the wielder's base attack
		p.m_5706_(target);
		// 32 * 2.618 = 83.776, + 1 = 84.776, + 1 = 85.776 off the target. The neighbour stays at
		// 1000 since this hit did not sweep.
		assertEquals(1000 - 85.776F, target.m_21223_(), 1e-3);
		assertEquals(1000, near.m_21223_());
		// f_19802_ is cleared so the second hit lands in full: 1000 - 2 * 85.776 = 828.448. Only
		// after f_20922_ is set to 100 does the neighbour take damage.
		target.f_19802_ = 0;
		p.f_20922_ = 100;
		p.m_5706_(target);
		assertEquals(1000 - 2 * 85.776F, target.m_21223_(), 1e-3);
		// (32 * 2.236 + 1) * 0.75 (Sweeping 3) + 1
		assertEquals(1000 - 55.414F, near.m_21223_(), 1e-3);
		// A skeleton with the same 1000 health must die from one hit.
		LivingEntity skeleton = mob(level, EntityType.f_20524_, 1, 1000);
		p.m_5706_(skeleton);
		assertTrue(skeleton.m_21224_());
	}

	@Test
	void theWitherizedDiamondSwordsInventoryTickRaisesSharpness5To7() {
		ServerLevel level = TestGame.level();
		ItemStack five = enchanted(HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get(), Enchantments.f_44977_, 5);
		ItemStack four = enchanted(HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get(), Enchantments.f_44977_, 4);
		LocalPlayer p = holding(level, five);
		// The level-4 sword sits in inventory array slot 1 rather than the hand.
		p.m_150109_().f_35974_[1] = four;
		level.m_8647_(p);
		// Only level 5 is raised, to 7, while level 4 stays at 4.
		assertEquals(Map.of(Enchantments.f_44977_, 7), five.getAllEnchantments());
		assertEquals(Map.of(Enchantments.f_44977_, 4), four.getAllEnchantments());
	}
}
