/*
 * Declares the items of the heaven_block namespace as deferred registry entries and, on the
 * client, attaches a model property to the ring item. Each public constant holds a RegistryObject
 * whose supplier builds the item only when Forge fires item registration, so the constants can be
 * referenced at class load but read with get() only afterwards. Most entries construct a dedicated
 * item class, block items go through the block helper, and spawn eggs wrap entity entries from
 * HeavenBlockModEntities. Static fields initialize top to bottom, so REGISTRY must stay declared
 * before anything that registers into it. After setup, clientLoad links each ring stack's state,
 * as computed by RingStateProcedure, to a named float property.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.item.AdvancementIconItem;
import com.teltavel.woh.heaven_block.item.ArmorGiftItem;
import com.teltavel.woh.heaven_block.item.ArmorTrophyItem;
import com.teltavel.woh.heaven_block.item.ArtidockBitItem;
import com.teltavel.woh.heaven_block.item.ArtidockChunkItem;
import com.teltavel.woh.heaven_block.item.ArtidockDustItem;
import com.teltavel.woh.heaven_block.item.ArtidockNuggetItem;
import com.teltavel.woh.heaven_block.item.ArtificialBedrockHighQualityIngotItem;
import com.teltavel.woh.heaven_block.item.ArtificialBedrockIngotItem;
import com.teltavel.woh.heaven_block.item.BallProjectileItem;
import com.teltavel.woh.heaven_block.item.BloodDropletItem;
import com.teltavel.woh.heaven_block.item.CombatCaneItem;
import com.teltavel.woh.heaven_block.item.CreativeSpinningHebiumItem;
import com.teltavel.woh.heaven_block.item.CreativeStoneMaskItem;
import com.teltavel.woh.heaven_block.item.CreativeStoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.DeathStarItem;
import com.teltavel.woh.heaven_block.item.DiavoloSoulCoreItem;
import com.teltavel.woh.heaven_block.item.DuplicatorItem;
import com.teltavel.woh.heaven_block.item.FlawlessAjaItem;
import com.teltavel.woh.heaven_block.item.FullSetOfNetheriteItem;
import com.teltavel.woh.heaven_block.item.HebiumAxeItem;
import com.teltavel.woh.heaven_block.item.HebiumBallItem;
import com.teltavel.woh.heaven_block.item.HebiumHoeItem;
import com.teltavel.woh.heaven_block.item.HebiumIngotItem;
import com.teltavel.woh.heaven_block.item.HebiumItem;
import com.teltavel.woh.heaven_block.item.HebiumPaxelItem;
import com.teltavel.woh.heaven_block.item.HebiumPickaxeItem;
import com.teltavel.woh.heaven_block.item.HebiumShovelItem;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalAxeItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalHoeItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalIngotItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalPaxelItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalPickaxeItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalShovelItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalSwordItem;
import com.teltavel.woh.heaven_block.item.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.RecordADuAnhSangItem;
import com.teltavel.woh.heaven_block.item.RingPowerSourceItem;
import com.teltavel.woh.heaven_block.item.RokakakaEnchantedGoldenItem;
import com.teltavel.woh.heaven_block.item.RokakakaGildedItem;
import com.teltavel.woh.heaven_block.item.RokakakaGoldenItem;
import com.teltavel.woh.heaven_block.item.RokakakaItem;
import com.teltavel.woh.heaven_block.item.SpinningHebiumItem;
import com.teltavel.woh.heaven_block.item.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.SupremeStickItem;
import com.teltavel.woh.heaven_block.item.SwordTrophyItem;
import com.teltavel.woh.heaven_block.item.ToolBossSoulCoreItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondAxeItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondHoeItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondIngotItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondPaxelItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondPickaxeItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondShovelItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondSwordItem;
import com.teltavel.woh.heaven_block.procedures.RingStateProcedure;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeavenBlockModItems {
	/**
	 * Collects item suppliers under the heaven_block namespace. Nothing is constructed until this
	 * register is attached to the mod event bus and the item registry event fires; only then do
	 * the RegistryObjects below resolve. It is declared first because every later initializer,
	 * including those that go through block(), calls register on it, and a field declared after
	 * them would still be null when they run.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"heaven_block");
	/**
	 * Each entry pairs a registry name with a supplier. The name must be unique in this register,
	 * since a repeated name makes register throw while the class is initializing. The lambda
	 * delays the item constructor until registration time instead of running it at class load.
	 */
	public static final RegistryObject<Item> DEATH_STAR = REGISTRY.register("death_star", () -> new DeathStarItem());
	public static final RegistryObject<Item> ADVANCEMENT_ICON = REGISTRY.register("advancement_icon",
			() -> new AdvancementIconItem());
	public static final RegistryObject<Item> SUPREME_STICK = REGISTRY.register("supreme_stick",
			() -> new SupremeStickItem());
	public static final RegistryObject<Item> HEBIUM_INGOT = REGISTRY.register("hebium_ingot",
			() -> new HebiumIngotItem());
	public static final RegistryObject<Item> HEBIUM_SWORD = REGISTRY.register("hebium_sword",
			() -> new HebiumSwordItem());
	public static final RegistryObject<Item> HEBIUM_AXE = REGISTRY.register("hebium_axe", () -> new HebiumAxeItem());
	public static final RegistryObject<Item> HEBIUM_PICKAXE = REGISTRY.register("hebium_pickaxe",
			() -> new HebiumPickaxeItem());
	public static final RegistryObject<Item> HEBIUM_SHOVEL = REGISTRY.register("hebium_shovel",
			() -> new HebiumShovelItem());
	/**
	 * Armor comes from one nested class per slot inside HebiumItem, registered as four separate
	 * items; the metalized skeletal and witherized diamond sets further down follow the same
	 * pattern.
	 */
	public static final RegistryObject<Item> HEBIUM_HELMET = REGISTRY.register("hebium_helmet",
			() -> new HebiumItem.Helmet());
	public static final RegistryObject<Item> HEBIUM_CHESTPLATE = REGISTRY.register("hebium_chestplate",
			() -> new HebiumItem.Chestplate());
	public static final RegistryObject<Item> HEBIUM_LEGGINGS = REGISTRY.register("hebium_leggings",
			() -> new HebiumItem.Leggings());
	public static final RegistryObject<Item> HEBIUM_BOOTS = REGISTRY.register("hebium_boots",
			() -> new HebiumItem.Boots());
	public static final RegistryObject<Item> HEBIUM_PAXEL = REGISTRY.register("hebium_paxel",
			() -> new HebiumPaxelItem());
	public static final RegistryObject<Item> RING_POWER_SOURCE = REGISTRY.register("ring_power_source",
			() -> new RingPowerSourceItem());
	/**
	 * clientLoad attaches the ring_on property to this entry, so renaming or removing it means
	 * changing that handler as well.
	 */
	public static final RegistryObject<Item> OBA_HEBIUM_RING = REGISTRY.register("oba_hebium_ring",
			() -> new ObaHebiumRingItem());
	public static final RegistryObject<Item> DUPLICATOR = REGISTRY.register("duplicator", () -> new DuplicatorItem());
	public static final RegistryObject<Item> COMBAT_CANE = REGISTRY.register("combat_cane", () -> new CombatCaneItem());
	public static final RegistryObject<Item> HEBIUM_BALL = REGISTRY.register("hebium_ball", () -> new HebiumBallItem());
	public static final RegistryObject<Item> BLOOD_DROPLET = REGISTRY.register("blood_droplet",
			() -> new BloodDropletItem());
	public static final RegistryObject<Item> STONE_MASK = REGISTRY.register("stone_mask", () -> new StoneMaskItem());
	public static final RegistryObject<Item> FLAWLESS_AJA = REGISTRY.register("flawless_aja",
			() -> new FlawlessAjaItem());
	/**
	 * Registry names use lowercase letters and underscores because resource location paths reject
	 * uppercase characters; the constant name is the same text in upper case.
	 */
	public static final RegistryObject<Item> STONE_MASK_WITH_REDSTONE_OF_AJA = REGISTRY
			.register("stone_mask_with_redstone_of_aja", () -> new StoneMaskWithRedstoneOfAjaItem());
	public static final RegistryObject<Item> SPINNING_HEBIUM = REGISTRY.register("spinning_hebium",
			() -> new SpinningHebiumItem());
	/**
	 * The first access to HeavenBlockModBlocks here runs that class's static initialization if it
	 * has not run yet, so its entries already exist as RegistryObjects when block() reads their
	 * ids.
	 */
	public static final RegistryObject<Item> WARDEN_SHRINE = block(HeavenBlockModBlocks.WARDEN_SHRINE);
	public static final RegistryObject<Item> MALEVOLENT_SHRINE = block(HeavenBlockModBlocks.MALEVOLENT_SHRINE);
	public static final RegistryObject<Item> COMPRESSED_IRON_BLOCK = block(HeavenBlockModBlocks.COMPRESSED_IRON_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_DIAMOND_BLOCK = block(
			HeavenBlockModBlocks.COMPRESSED_DIAMOND_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_EMERALD_BLOCK = block(
			HeavenBlockModBlocks.COMPRESSED_EMERALD_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_NETHERITE_BLOCK = block(
			HeavenBlockModBlocks.COMPRESSED_NETHERITE_BLOCK);
	public static final RegistryObject<Item> HARDENED_OBSIDIAN = block(HeavenBlockModBlocks.HARDENED_OBSIDIAN);
	public static final RegistryObject<Item> HARDENED_OBSIDIAN_COMPRESSED = block(
			HeavenBlockModBlocks.HARDENED_OBSIDIAN_COMPRESSED);
	public static final RegistryObject<Item> HARDENED_OBSIDIAN_COMPRESSED_PLUS = block(
			HeavenBlockModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS);
	public static final RegistryObject<Item> HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS = block(
			HeavenBlockModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS);
	public static final RegistryObject<Item> RAW_HEBIUM_BLOCK = block(HeavenBlockModBlocks.RAW_HEBIUM_BLOCK);
	public static final RegistryObject<Item> HEBIUM_BLOCK = block(HeavenBlockModBlocks.HEBIUM_BLOCK);
	/**
	 * Spawn eggs receive the entity RegistryObject itself, which ForgeSpawnEggItem accepts as a
	 * supplier, so the entity type does not have to be registered yet when the egg is built. The
	 * two int arguments are handed to the egg as its background and highlight colors, and the last
	 * argument gives it default item properties.
	 */
	public static final RegistryObject<Item> ARMOR_GUARDIAN_SPAWN_EGG = REGISTRY.register("armor_guardian_spawn_egg",
			() -> new ForgeSpawnEggItem(HeavenBlockModEntities.ARMOR_GUARDIAN, -13421773, -6710887,
					new Item.Properties()));
	/**
	 * Only the entity entry decides what the egg spawns; the color pair differs from egg to egg
	 * and affects nothing but how the egg is tinted.
	 */
	public static final RegistryObject<Item> SWORD_GUARDIAN_SPAWN_EGG = REGISTRY.register("sword_guardian_spawn_egg",
			() -> new ForgeSpawnEggItem(HeavenBlockModEntities.SWORD_GUARDIAN, -13434829, -3368449,
					new Item.Properties()));
	public static final RegistryObject<Item> TOOL_BOSS_SPAWN_EGG = REGISTRY.register("tool_boss_spawn_egg",
			() -> new ForgeSpawnEggItem(HeavenBlockModEntities.TOOL_BOSS, -16777216, -15269872, new Item.Properties()));
	public static final RegistryObject<Item> BATTLE_BOSS_SPAWN_EGG = REGISTRY.register("battle_boss_spawn_egg",
			() -> new ForgeSpawnEggItem(HeavenBlockModEntities.BATTLE_BOSS, -16776961, -65536, new Item.Properties()));
	public static final RegistryObject<Item> BALL_PROJECTILE = REGISTRY.register("ball_projectile",
			() -> new BallProjectileItem());
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK = block(
			HeavenBlockModBlocks.PRE_ARTIFICIAL_BEDROCK);
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK_COMPRESSED = block(
			HeavenBlockModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED);
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED = block(
			HeavenBlockModBlocks.PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED);
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED = block(
			HeavenBlockModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED);
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK = block(HeavenBlockModBlocks.ARTIFICIAL_BEDROCK);
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY = block(
			HeavenBlockModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY);
	/**
	 * The metalized skeletal armor uses one nested class per slot inside MetalizedSkeletalItem,
	 * registered as four separate items in the same way as the hebium set.
	 */
	public static final RegistryObject<Item> METALIZED_SKELETAL_HELMET = REGISTRY.register("metalized_skeletal_helmet",
			() -> new MetalizedSkeletalItem.Helmet());
	public static final RegistryObject<Item> METALIZED_SKELETAL_CHESTPLATE = REGISTRY
			.register("metalized_skeletal_chestplate", () -> new MetalizedSkeletalItem.Chestplate());
	public static final RegistryObject<Item> METALIZED_SKELETAL_LEGGINGS = REGISTRY
			.register("metalized_skeletal_leggings", () -> new MetalizedSkeletalItem.Leggings());
	public static final RegistryObject<Item> METALIZED_SKELETAL_BOOTS = REGISTRY.register("metalized_skeletal_boots",
			() -> new MetalizedSkeletalItem.Boots());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_HELMET = REGISTRY
			.register("witherized_diamond_helmet", () -> new WitherizedDiamondItem.Helmet());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_CHESTPLATE = REGISTRY
			.register("witherized_diamond_chestplate", () -> new WitherizedDiamondItem.Chestplate());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_LEGGINGS = REGISTRY
			.register("witherized_diamond_leggings", () -> new WitherizedDiamondItem.Leggings());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOOTS = REGISTRY.register("witherized_diamond_boots",
			() -> new WitherizedDiamondItem.Boots());
	public static final RegistryObject<Item> METALIZED_SKELETAL_INGOT = REGISTRY.register("metalized_skeletal_ingot",
			() -> new MetalizedSkeletalIngotItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_INGOT = REGISTRY.register("witherized_diamond_ingot",
			() -> new WitherizedDiamondIngotItem());
	public static final RegistryObject<Item> METALIZED_SKELETAL_SWORD = REGISTRY.register("metalized_skeletal_sword",
			() -> new MetalizedSkeletalSwordItem());
	public static final RegistryObject<Item> METALIZED_SKELETAL_AXE = REGISTRY.register("metalized_skeletal_axe",
			() -> new MetalizedSkeletalAxeItem());
	public static final RegistryObject<Item> METALIZED_SKELETAL_PICKAXE = REGISTRY
			.register("metalized_skeletal_pickaxe", () -> new MetalizedSkeletalPickaxeItem());
	public static final RegistryObject<Item> METALIZED_SKELETAL_SHOVEL = REGISTRY
			.register("metalized_skeletal_shovel", () -> new MetalizedSkeletalShovelItem());
	public static final RegistryObject<Item> METALIZED_SKELETAL_HOE = REGISTRY.register("metalized_skeletal_hoe",
			() -> new MetalizedSkeletalHoeItem());
	public static final RegistryObject<Item> METALIZED_SKELETAL_PAXEL = REGISTRY.register("metalized_skeletal_paxel",
			() -> new MetalizedSkeletalPaxelItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_SWORD = REGISTRY
			.register("witherized_diamond_sword", () -> new WitherizedDiamondSwordItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_AXE = REGISTRY.register("witherized_diamond_axe",
			() -> new WitherizedDiamondAxeItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_PICKAXE = REGISTRY
			.register("witherized_diamond_pickaxe", () -> new WitherizedDiamondPickaxeItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_SHOVEL = REGISTRY
			.register("witherized_diamond_shovel", () -> new WitherizedDiamondShovelItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_HOE = REGISTRY.register("witherized_diamond_hoe",
			() -> new WitherizedDiamondHoeItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_PAXEL = REGISTRY.register("witherized_diamond_paxel",
			() -> new WitherizedDiamondPaxelItem());
	public static final RegistryObject<Item> HEBIUM_HOE = REGISTRY.register("hebium_hoe", () -> new HebiumHoeItem());
	public static final RegistryObject<Item> ARTIDOCK_BIT = REGISTRY.register("artidock_bit",
			() -> new ArtidockBitItem());
	public static final RegistryObject<Item> ARTIDOCK_DUST = REGISTRY.register("artidock_dust",
			() -> new ArtidockDustItem());
	public static final RegistryObject<Item> ARTIDOCK_CHUNK = REGISTRY.register("artidock_chunk",
			() -> new ArtidockChunkItem());
	public static final RegistryObject<Item> ARTIDOCK_NUGGET = REGISTRY.register("artidock_nugget",
			() -> new ArtidockNuggetItem());
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_INGOT = REGISTRY
			.register("artificial_bedrock_ingot", () -> new ArtificialBedrockIngotItem());
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT = REGISTRY
			.register("artificial_bedrock_high_quality_ingot", () -> new ArtificialBedrockHighQualityIngotItem());
	public static final RegistryObject<Item> CREATIVE_STONE_MASK = REGISTRY.register("creative_stone_mask",
			() -> new CreativeStoneMaskItem());
	public static final RegistryObject<Item> CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA = REGISTRY
			.register("creative_stone_mask_with_redstone_of_aja", () -> new CreativeStoneMaskWithRedstoneOfAjaItem());
	public static final RegistryObject<Item> CREATIVE_SPINNING_HEBIUM = REGISTRY.register("creative_spinning_hebium",
			() -> new CreativeSpinningHebiumItem());
	public static final RegistryObject<Item> FULL_SET_OF_NETHERITE = REGISTRY.register("full_set_of_netherite",
			() -> new FullSetOfNetheriteItem());
	public static final RegistryObject<Item> ARMOR_GIFT = REGISTRY.register("armor_gift", () -> new ArmorGiftItem());
	public static final RegistryObject<Item> RECORD_A_DU_ANH_SANG = REGISTRY.register("record_a_du_anh_sang",
			() -> new RecordADuAnhSangItem());
	public static final RegistryObject<Item> TOOL_BOSS_SOUL_CORE = REGISTRY.register("tool_boss_soul_core",
			() -> new ToolBossSoulCoreItem());
	public static final RegistryObject<Item> DIAVOLO_SOUL_CORE = REGISTRY.register("diavolo_soul_core",
			() -> new DiavoloSoulCoreItem());
	public static final RegistryObject<Item> SWORD_TROPHY = REGISTRY.register("sword_trophy",
			() -> new SwordTrophyItem());
	public static final RegistryObject<Item> ARMOR_TROPHY = REGISTRY.register("armor_trophy",
			() -> new ArmorTrophyItem());
	public static final RegistryObject<Item> ROKAKAKA = REGISTRY.register("rokakaka", () -> new RokakakaItem());
	public static final RegistryObject<Item> ROKAKAKA_GILDED = REGISTRY.register("rokakaka_gilded",
			() -> new RokakakaGildedItem());
	public static final RegistryObject<Item> ROKAKAKA_GOLDEN = REGISTRY.register("rokakaka_golden",
			() -> new RokakakaGoldenItem());
	public static final RegistryObject<Item> ROKAKAKA_ENCHANTED_GOLDEN = REGISTRY.register("rokakaka_enchanted_golden",
			() -> new RokakakaEnchantedGoldenItem());
	public static final RegistryObject<Item> SO_DENSE_COAL = block(HeavenBlockModBlocks.SO_DENSE_COAL);

	/**
	 * Registers a plain BlockItem with default Item.Properties for a block entry. The block's id
	 * is read at once, which works before registration because a RegistryObject carries its name
	 * from creation. block.get(), by contrast, stays inside the supplier because it fails when the
	 * block is not yet registered. Forge fills the block registry before the item registry, so by
	 * the time this supplier runs the block exists.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The string that m_135815_ yields from the block's id becomes this item's name, so each
		// block item is registered under a name taken from its block. If two blocks produced the
		// same string, the second register call would throw during class initialization.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	/**
	 * Runs once on the client during mod setup, after the registries have been filled, which is
	 * why OBA_HEBIUM_RING.get() resolves here without failing.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Handlers for FMLClientSetupEvent may run in parallel with other mods' setup, off the
		// main thread. enqueueWork runs the body later on the main thread, so the write into
		// ItemProperties' shared table does not overlap with other mods' writes.
		event.enqueueWork(() -> {
			// Registers a float property named heaven_block:oba_hebium_ring_ring_on that the
			// ring's item model overrides can test. Each time the model is resolved, the value is
			// RingStateProcedure.execute on the rendered stack, cast to float; the level, entity
			// and int arguments are ignored. For example, if execute returns 1 for a stack, an
			// override whose predicate requires this property to be at least 1 matches, and that
			// override's model is used. A return of 0 leaves the base model in place.
			ItemProperties.register(OBA_HEBIUM_RING.get(), new ResourceLocation("heaven_block:oba_hebium_ring_ring_on"),
					(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) RingStateProcedure
							.execute(itemStackToRender));
		});
	}
}
