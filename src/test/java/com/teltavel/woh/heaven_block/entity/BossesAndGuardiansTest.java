/*
 * Checks the Battle Boss's timed healing, its guard against player kills, and its HARD-mode attack
 * cancel against a Hebium-clad player. It also checks the Armor Guardian's regeneration, damage,
 * strikes and drops, and the renderers of all four boss and guardian types. Each test starts a
 * fresh TestGame level. battleBossAttackCancelledAt posts a LivingAttackEvent straight to the
 * Forge event bus so the cancel result can be read directly. The renderer test reads private
 * renderer state by reflection and looks for texture files relative to the working directory.
 */
package com.teltavel.woh.heaven_block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BossesAndGuardiansTest {
	/**
	 * With healTick at 19, one m_8647_ adds 10, taking health from 100 to 110, and resets healTick
	 * to 0. At 5 health a player's 30 leaves the boss alive at 1. After setRekted(true) the next
	 * 30 kills it and drops the Hebium sword, four armor pieces and ball.
	 */
	@Test
	void theBattleBossHealsAndOnlyDiesToAPlayerOnceRekted() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		BattleBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.BATTLE_BOSS.get(), 0, 64, 0);
		boss.m_21153_(100);
		boss.getPersistentData().m_128356_("healTick", 19);
		level.m_8647_(boss);
		assertEquals(110, boss.m_21223_());
		assertEquals(0, boss.getPersistentData().m_128454_("healTick"));
		boss.m_21153_(5);
		TestGame.hit(boss, level.m_269111_().m_269075_(player), 30);
		assertTrue(boss.m_6084_());
		assertEquals(1, boss.m_21223_());
		boss.setRekted(true);
		TestGame.hit(boss, level.m_269111_().m_269075_(player), 30);
		assertFalse(boss.m_6084_());
		assertTrue(TestGame.itemsOnGround(level).containsAll(List.of(HeavenBlockModItems.HEBIUM_SWORD.get(), HeavenBlockModItems.HEBIUM_HELMET.get(),
				HeavenBlockModItems.HEBIUM_CHESTPLATE.get(), HeavenBlockModItems.HEBIUM_LEGGINGS.get(), HeavenBlockModItems.HEBIUM_BOOTS.get(), HeavenBlockModItems.HEBIUM_BALL.get())));
	}

	// Hebium set: the other attack rule passes; posted directly as the handler's own infinite hit hides the cancel from hurt
	private static boolean battleBossAttackCancelledAt(long damageSkipper) {
		ServerLevel level = TestGame.level();
		level.setDifficulty(Difficulty.HARD);
		LocalPlayer player = TestGame.player(level);
		// All four Hebium pieces go into their equipment slots, so the set rule lets the attack
		// through and only damageSkipper decides.
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(HeavenBlockModItems.HEBIUM_HELMET.get()));
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(HeavenBlockModItems.HEBIUM_CHESTPLATE.get()));
		player.m_8061_(EquipmentSlot.LEGS, new ItemStack(HeavenBlockModItems.HEBIUM_LEGGINGS.get()));
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(HeavenBlockModItems.HEBIUM_BOOTS.get()));
		BattleBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.BATTLE_BOSS.get(), 0, 64, 0);
		boss.getPersistentData().m_128356_("damageSkipper", damageSkipper);
		// post returns the event's cancel state; 3 is the amount the handler sees.
		boolean cancelled = MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, level.m_269111_().m_269333_(boss), 3));
		// At both damageSkipper values the player ends at 0 health, whatever the cancel result.
		assertEquals(0, player.m_21223_());
		return cancelled;
	}

	/**
	 * 916 is the lowest tested value that cancels, and 915 does not.
	 */
	@Test
	void onHardTheBattleBossesAttackIsCancelledOnceDamageSkipperReaches916() {
		assertTrue(battleBossAttackCancelledAt(916));
		assertFalse(battleBossAttackCancelledAt(915));
	}

	/**
	 * With f_19797_ at 19, the next m_8647_ is the one that adds 1, taking 100 to 101. Generic
	 * hits of 10 and 50 take 6 and 20, leaving 95 and 75. A player at 20 struck for 3 ends at 13.
	 * At 1 health a player's hit of 10 kills the guardian, which drops the gift, the Netherite set
	 * and the trophy.
	 */
	@Test
	void theArmorGuardianRegeneratesResistsDropsItsPrizesAndHitsSevenHarder() {
		ServerLevel level = TestGame.level();
		LocalPlayer player = TestGame.player(level);
		ArmorGuardianEntity guardian = TestGame.spawn(level, HeavenBlockModEntities.ARMOR_GUARDIAN.get(), 0, 64, 0);
		guardian.m_21153_(100);
		guardian.f_19797_ = 19;
		level.m_8647_(guardian);
		assertEquals(101, guardian.m_21223_());
		TestGame.hit(guardian, level.m_269111_().m_287172_(), 10);
		assertEquals(95, guardian.m_21223_());
		TestGame.hit(guardian, level.m_269111_().m_287172_(), 50);
		assertEquals(75, guardian.m_21223_());
		// the guardian's own 3 falls within the invulnerability left by the extra 7
		player.f_19802_ = 0;
		player.m_6469_(level.m_269111_().m_269333_(guardian), 3);
		assertEquals(13, player.m_21223_());
		guardian.m_21153_(1);
		TestGame.hit(guardian, level.m_269111_().m_269075_(player), 10);
		assertFalse(guardian.m_6084_());
		assertTrue(TestGame.itemsOnGround(level).containsAll(List.of(HeavenBlockModItems.ARMOR_GIFT.get(), HeavenBlockModItems.FULL_SET_OF_NETHERITE.get(), HeavenBlockModItems.ARMOR_TROPHY.get())));
	}

	/**
	 * Each renderer from EntityRenderers.RENDERERS must name
	 * heaven_block:textures/entities/<registry path>.png for a freshly created entity. That file
	 * must exist under src/main/resources, and the renderer's layer list must hold a
	 * HumanoidArmorLayer exactly when the path ends in _guardian.
	 */
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void eachBossRendererNamesItsEntitysTextureAndTheGuardiansDrawTheirArmor() throws ReflectiveOperationException {
		ServerLevel level = TestGame.level();
		// The field is found by the name f_115291_, so the lookup throws NoSuchFieldException if
		// LivingEntityRenderer has no field of that name at runtime.
		Field layers = LivingEntityRenderer.class.getDeclaredField("f_115291_");
		layers.setAccessible(true);
		for (EntityType<?> type : List.of(HeavenBlockModEntities.ARMOR_GUARDIAN.get(), HeavenBlockModEntities.SWORD_GUARDIAN.get(),
				HeavenBlockModEntities.TOOL_BOSS.get(), HeavenBlockModEntities.BATTLE_BOSS.get())) {
			String name = ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_();
			EntityRenderer renderer = EntityRenderers.RENDERERS.get(type);
			String texture = renderer.m_5478_(type.m_20615_(level)).toString();
			assertEquals("heaven_block:textures/entities/" + name + ".png", texture);
			// Path.of here is relative, so the check holds only when tests run from the project
			// root.
			assertTrue(Files.isRegularFile(Path.of("src/main/resources/assets/heaven_block/textures/entities/" + name + ".png")));
			// the guardians wear armor; the bosses wear none
			assertEquals(name.endsWith("_guardian"), ((List<?>) layers.get(renderer)).stream().anyMatch(HumanoidArmorLayer.class::isInstance));
		}
	}
}
