/*
 * Tests the mod's tools against vanilla blocks and against LOG and DIRT, two new blocks that the
 * static block binds to tag keys. Under JUnit's default per-method lifecycle, each test gets its
 * own level and player from TestGame. The helpers put an item in the player's main hand and read
 * harvest and dig-speed answers for a block's default state. The checks cover which tool is
 * correct for which block, which items dig at infinite speed, and what one level tick does to a
 * Hebium tool kept in the inventory.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.heaven_block.TestGame;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

class ToolsTest {
	/**
	 * Only handed to getDigSpeed; no test places a block at this position.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * Two Block instances with identical properties, told apart only by the tag key each is bound
	 * to below.
	 */
	private static final Block LOG = new Block(BlockBehaviour.Properties.m_284310_()), DIRT = new Block(BlockBehaviour.Properties.m_284310_());

	static {
		// Runs once at class initialization, before any instance or test, so every check on LOG
		// and DIRT sees these bindings. eachToolIsCorrectForItsOwnBlocks expects LOG to be the
		// axe's block and DIRT the shovel's.
		BlockTags.f_144280_.bind(LOG);
		BlockTags.f_144283_.bind(DIRT);
	}

	/**
	 * Field order matters: player is built from level, so level must be initialised first.
	 */
	private final ServerLevel level = TestGame.level();
	private final LocalPlayer player = TestGame.player(level);

	/**
	 * Returns the very stack it puts in the main hand, so a test can change it and read it back
	 * afterwards.
	 */
	private ItemStack hold(Item item) {
		ItemStack stack = new ItemStack(item);
		player.m_8061_(EquipmentSlot.MAINHAND, stack);
		return stack;
	}

	/**
	 * Asks the player, not the item, so the answer depends on what hold() last put in the main
	 * hand.
	 */
	private boolean harvests(Block block) {
		return player.m_36298_(block.m_49966_());
	}

	/**
	 * The Hebium tests expect 1F here for a block outside the held tool's own set.
	 */
	private float speed(Block block) {
		return player.getDigSpeed(block.m_49966_(), POS);
	}

	/**
	 * Holds item once, then requires each block to be both harvested and dug at exactly
	 * Float.POSITIVE_INFINITY. The item stays held afterwards, and later asserts in the same test
	 * rely on that.
	 */
	private void assertTakesAtOnce(Item item, Block... blocks) {
		hold(item);
		for (Block block : blocks) {
			assertTrue(harvests(block), item + " on " + block);
			assertEquals(Float.POSITIVE_INFINITY, speed(block), item + " on " + block);
		}
	}

	/**
	 * Puts a fresh copy with f_44975_ at level 1 into inventory slot 3, not the hand, and ticks
	 * with level.m_8647_(player). Afterwards f_44984_ must be at 10, Unbreakable must be true and
	 * f_44975_ must be gone, so the upkeep has to reach stacks outside the main hand.
	 */
	private void assertUpkeep(Item item) {
		ItemStack stack = new ItemStack(item);
		stack.m_41663_(Enchantments.f_44975_, 1);
		player.m_150109_().m_6836_(3, stack);
		level.m_8647_(player);
		assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44984_, stack));
		assertTrue(stack.m_41784_().m_128471_("Unbreakable"));
		assertFalse(stack.getAllEnchantments().containsKey(Enchantments.f_44975_));
	}

	/**
	 * The player starts at 10 health and the zombie's f_19802_ at 20. One m_5706_ must lift the
	 * player to 11 and cut f_19802_ to 15, and the last assert shows the hit itself landed.
	 */
	@Test
	void theMetalizedSwordHealsItsHolderAndCapsTheVictimsInvulnerability() {
		hold(HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get());
		player.m_21153_(10F);
		Zombie zombie = TestGame.spawn(level, EntityType.f_20501_, 1, 64, 0);
		zombie.f_19802_ = 20;
		player.m_5706_(zombie);
		assertEquals(11F, player.m_21223_());
		assertEquals(15, zombie.f_19802_);
		assertTrue(zombie.m_21223_() < zombie.m_21233_());
	}

	/**
	 * Each paxel is held in turn and must harvest all six blocks, vanilla and tag-bound alike.
	 */
	@Test
	void thePaxelsHarvestAnyBlock() {
		for (Item paxel : List.of(HeavenBlockModItems.METALIZED_SKELETAL_PAXEL.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_PAXEL.get(), HeavenBlockModItems.HEBIUM_PAXEL.get())) {
			hold(paxel);
			for (Block block : List.of(Blocks.f_50080_, Blocks.f_50752_, Blocks.f_220863_, Blocks.f_50050_, LOG, DIRT))
				assertTrue(harvests(block), paxel + " on " + block);
		}
		// the Metalized paxel digs every block at its tier's speed, not only the axe's
		hold(HeavenBlockModItems.METALIZED_SKELETAL_PAXEL.get());
		assertEquals(7F, speed(DIRT));
	}

	@Test
	void eachToolIsCorrectForItsOwnBlocks() {
		// Order must match each tool set: axe, pickaxe, shovel and hoe against LOG, f_50080_, DIRT
		// and f_50050_.
		List<Block> blocks = List.of(LOG, Blocks.f_50080_, DIRT, Blocks.f_50050_);
		List<List<Item>> tools = List.of(
				List.of(HeavenBlockModItems.METALIZED_SKELETAL_AXE.get(), HeavenBlockModItems.METALIZED_SKELETAL_PICKAXE.get(), HeavenBlockModItems.METALIZED_SKELETAL_SHOVEL.get(), HeavenBlockModItems.METALIZED_SKELETAL_HOE.get()),
				List.of(HeavenBlockModItems.WITHERIZED_DIAMOND_AXE.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_PICKAXE.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_SHOVEL.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_HOE.get()));
		// Only the diagonal may be true. For example, t = 0 (axe) with b = 0 (LOG) expects true,
		// while t = 0 with b = 1 (f_50080_) expects false.
		for (List<Item> set : tools)
			for (int t = 0; t < 4; t++)
				for (int b = 0; b < 4; b++)
					assertEquals(t == b, new ItemStack(set.get(t)).m_41735_(blocks.get(b).m_49966_()), set.get(t) + " on " + blocks.get(b));
		// Paxels must be correct for all five blocks. m_41735_ is asked of a bare stack, so no
		// player is involved.
		for (Item paxel : List.of(HeavenBlockModItems.METALIZED_SKELETAL_PAXEL.get(), HeavenBlockModItems.WITHERIZED_DIAMOND_PAXEL.get(), HeavenBlockModItems.HEBIUM_PAXEL.get()))
			for (Block block : List.of(LOG, Blocks.f_50080_, DIRT, Blocks.f_50050_, Blocks.f_220863_))
				assertTrue(new ItemStack(paxel).m_41735_(block.m_49966_()), paxel + " on " + block);
	}

	@Test
	void theHebiumPickaxeAndShovelTakeTheirBlocksAtOnceAndKeepTheirUpkeep() {
		// reinforced deepslate is in no mineable tag: only the mod's speed makes it infinite
		assertTakesAtOnce(HeavenBlockModItems.HEBIUM_PICKAXE.get(), Blocks.f_50080_, Blocks.f_220863_);
		// The pickaxe is still held from the call above, and LOG gets plain speed 1F.
		assertEquals(1F, speed(LOG));
		assertTakesAtOnce(HeavenBlockModItems.HEBIUM_SHOVEL.get(), DIRT);
		// Now the shovel is held; it neither harvests f_50080_ nor digs it faster than 1F.
		assertFalse(harvests(Blocks.f_50080_));
		assertEquals(1F, speed(Blocks.f_50080_));
		// Upkeep is checked on new stacks in slot 3, apart from the held ones.
		assertUpkeep(HeavenBlockModItems.HEBIUM_PICKAXE.get());
		assertUpkeep(HeavenBlockModItems.HEBIUM_SHOVEL.get());
	}

	@Test
	void theHebiumAxeAndHoeTakeTheirBlocksAtOnceKeepTheirUpkeepAndTakeNoWear() {
		assertTakesAtOnce(HeavenBlockModItems.HEBIUM_AXE.get(), LOG);
		assertFalse(harvests(Blocks.f_50080_));
		assertTakesAtOnce(HeavenBlockModItems.HEBIUM_HOE.get(), Blocks.f_50050_);
		assertFalse(harvests(Blocks.f_50080_));
		for (Item tool : List.of(HeavenBlockModItems.HEBIUM_AXE.get(), HeavenBlockModItems.HEBIUM_HOE.get())) {
			assertUpkeep(tool);
			// The returned stack is the held one, so its damage after the hit shows the tool's own
			// wear.
			ItemStack stack = hold(tool);
			// Damage is set to 5 before each action so that a 0 afterwards is due to that action.
			// The second reset keeps the first result from passing the second check.
			stack.m_41721_(5);
			player.m_5706_(TestGame.spawn(level, EntityType.f_20501_, 1, 64, 0));
			assertEquals(0, stack.m_41773_());
			stack.m_41721_(5);
			// Calls m_6813_ on the item directly with LOG at POS; no block in the level is broken.
			stack.m_41720_().m_6813_(stack, level, LOG.m_49966_(), POS, player);
			assertEquals(0, stack.m_41773_());
		}
	}

	@Test
	void theRingPowerSourceHarvestsAnythingAtInfiniteSpeed() {
		// Five blocks, covering both the Hebium pickaxe's vanilla blocks and the tag-bound LOG and
		// DIRT.
		assertTakesAtOnce(HeavenBlockModItems.RING_POWER_SOURCE.get(), Blocks.f_50080_, Blocks.f_50752_, Blocks.f_220863_, LOG, DIRT);
	}
}
