/*
 * Checks in a single test that loading the mod registered what it declares. This covers the counts
 * of heaven_block blocks, items, entity types and sound events, the duplicate menu, the creative
 * tabs and their contents, and the mob attributes. It also covers the client renderers, screen and
 * item property, and the event handlers on the Forge bus. The helpers count a registry's keys by
 * their m_135827_ part and turn a tab's stacks into registry path strings in display order.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.client.renderer.ArmorGuardianRenderer;
import com.teltavel.woh.heaven_block.client.renderer.BattleBossRenderer;
import com.teltavel.woh.heaven_block.client.renderer.SwordGuardianRenderer;
import com.teltavel.woh.heaven_block.client.renderer.ToolBossRenderer;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.init.HeavenBlockModMenus;
import com.teltavel.woh.heaven_block.init.HeavenBlockModTabs;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class HeavenBlockModTest {
	private static long count(IForgeRegistry<?> registry) {
		// Only keys whose m_135827_ equals heaven_block are counted, so vanilla entries in the
		// same registry never change the result.
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("heaven_block")).count();
	}

	private static List<String> ids(CreativeModeTab tab) {
		// Each stack becomes the m_135815_ string of its item's registry key, in the tab's own
		// order, which the exact list comparisons below need.
		return tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
	}

	@Test
	void loadingTheModRegistersEverythingItDeclares() throws Exception {
		// Creating the level first also triggers TestGame's static block, which loads the mod
		// before any registry is read.
		ServerLevel level = TestGame.level();
		// These exact counts must be updated whenever a block, item, entity type or sound event is
		// added or removed.
		assertEquals(19, count(ForgeRegistries.BLOCKS));
		assertEquals(90, count(ForgeRegistries.ITEMS));
		assertEquals(5, count(ForgeRegistries.ENTITY_TYPES));
		assertEquals(10, count(ForgeRegistries.SOUND_EVENTS));
		assertNotNull(HeavenBlockModMenus.DUPLICATE.get());
		ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
		// Looking the tab up by its id proves the registry maps heavenly_realm to the very object
		// the holder returns.
		assertEquals(HeavenBlockModTabs.HEAVENLY_REALM.get(), tabs.getValue(new ResourceLocation("heaven_block", "heavenly_realm")));

		// the mobs have their attributes
		ToolBossEntity boss = TestGame.spawn(level, HeavenBlockModEntities.TOOL_BOSS.get(), 0, 0, 0);
		// The tool boss is spawned into the level and must report exactly 1300 from m_21233_.
		assertEquals(1300, boss.m_21233_());
		// For the other three mobs only the presence of the f_22276_ attribute is checked, not its
		// value.
		for (var type : List.of(HeavenBlockModEntities.ARMOR_GUARDIAN, HeavenBlockModEntities.SWORD_GUARDIAN, HeavenBlockModEntities.BATTLE_BOSS))
			assertNotNull(type.get().m_20615_(level).m_21051_(Attributes.f_22276_));

		// the Heavenly Realm tab lists its entries in HeavenBlockModTabs' order
		String source = Files.readString(Path.of("src/main/java/com/teltavel/woh/heaven_block/init/HeavenBlockModTabs.java"));
		// Only the text before withSearchBar is scanned, and each m_246326_ call on an item or
		// block holder yields its field name in lower case. For example, HEBIUM_SWORD gives
		// hebium_sword, so every field name must match its registry path.
		Matcher entry = Pattern.compile("m_246326_\\(HeavenBlockMod(?:Items|Blocks)\\.(\\w+)\\.get").matcher(source.substring(0, source.indexOf("withSearchBar")));
		List<String> expected = new java.util.ArrayList<>();
		while (entry.find())
			expected.add(entry.group(1).toLowerCase());
		assertEquals(expected, ids(HeavenBlockModTabs.HEAVENLY_REALM.get()));

		// the vanilla tabs got theirs
		assertTrue(ids(tabs.getValue(CreativeModeTabs.f_256788_.m_135782_())).contains("so_dense_coal"));
		assertTrue(ids(tabs.getValue(CreativeModeTabs.f_256797_.m_135782_())).contains("full_set_of_netherite"));
		// This tab must hold exactly these four spawn eggs, in this order.
		assertEquals(List.of("armor_guardian_spawn_egg", "sword_guardian_spawn_egg", "tool_boss_spawn_egg", "battle_boss_spawn_egg"), ids(tabs.getValue(CreativeModeTabs.f_256731_.m_135782_())));
		assertTrue(ids(tabs.getValue(CreativeModeTabs.f_256869_.m_135782_())).contains("record_a_du_anh_sang"));

		// client setup registered the ring's property, the duplicate screen and the 5 renderers
		assertNotNull(ItemProperties.m_117829_(HeavenBlockModItems.OBA_HEBIUM_RING.get(), new ResourceLocation("heaven_block:oba_hebium_ring_ring_on")));
		assertNotNull(MenuScreens.SCREENS.get(HeavenBlockModMenus.DUPLICATE.get()));
		assertInstanceOf(ArmorGuardianRenderer.class, EntityRenderers.RENDERERS.get(HeavenBlockModEntities.ARMOR_GUARDIAN.get()));
		assertInstanceOf(SwordGuardianRenderer.class, EntityRenderers.RENDERERS.get(HeavenBlockModEntities.SWORD_GUARDIAN.get()));
		assertInstanceOf(ToolBossRenderer.class, EntityRenderers.RENDERERS.get(HeavenBlockModEntities.TOOL_BOSS.get()));
		assertInstanceOf(BattleBossRenderer.class, EntityRenderers.RENDERERS.get(HeavenBlockModEntities.BATTLE_BOSS.get()));
		assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.RENDERERS.get(HeavenBlockModEntities.STEEL_BULLET.get()));

		// CustomEventAndUtils.init's handlers are live on the Forge bus, and MobEvents, bound both by its
		// annotation and as an instance, runs its drops handler once: one sword trophy from a guardian's death
		Player player = TestGame.player(level);
		SwordGuardianEntity guardian = TestGame.spawn(level, HeavenBlockModEntities.SWORD_GUARDIAN.get(), 0, 0, 0);
		// Lowered to 1 so that the 5-point blow credited to the player kills it.
		guardian.m_21153_(1);
		guardian.m_6469_(level.m_269111_().m_269075_(player), 5);
		// Counting exactly one, not at least one, catches a handler that fires once per binding.
		assertEquals(1, TestGame.itemsOnGround(level).stream().filter(item -> item == HeavenBlockModItems.SWORD_TROPHY.get()).count());
	}
}
