/*
 * Declares the block registry for the "heaven_block" namespace and one RegistryObject handle for
 * each block the mod adds. Each entry pairs a registry path with a supplier that constructs that
 * path's block class. Forge calls these suppliers only when the deferred register fires during
 * block registration, so no block exists when this class loads. Other code reaches a block through
 * its handle's get(), which works only after registration has run.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.block.ArtificialBedrockBlock;
import com.teltavel.woh.heaven_block.block.ArtificialBedrockHighQualityBlock;
import com.teltavel.woh.heaven_block.block.CompressedDiamondBlockBlock;
import com.teltavel.woh.heaven_block.block.CompressedEmeraldBlockBlock;
import com.teltavel.woh.heaven_block.block.CompressedIronBlockBlock;
import com.teltavel.woh.heaven_block.block.CompressedNetheriteBlockBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedOverPlusBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedPlusBlock;
import com.teltavel.woh.heaven_block.block.HebiumBlockBlock;
import com.teltavel.woh.heaven_block.block.MalevolentShrineBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockCompressedBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockDoubleCompressedBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockHighlyCompressedBlock;
import com.teltavel.woh.heaven_block.block.RawHebiumBlockBlock;
import com.teltavel.woh.heaven_block.block.SoDenseCoalBlock;
import com.teltavel.woh.heaven_block.block.WardenShrineBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeavenBlockModBlocks {
    /**
     * Every path below is prefixed with this namespace, so "warden_shrine" becomes
     * heaven_block:warden_shrine. No entry is created until this register has been attached to the
     * mod event bus with its register method.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "heaven_block");
    /**
     * The supplier builds a new WardenShrineBlock each time it runs, and Forge runs it during
     * registration; keeping construction inside the lambda is what stops the block from being
     * built at class load, before the registry is open.
     */
    public static final RegistryObject<Block> WARDEN_SHRINE = REGISTRY.register("warden_shrine", () -> new WardenShrineBlock());
    public static final RegistryObject<Block> MALEVOLENT_SHRINE = REGISTRY.register("malevolent_shrine", () -> new MalevolentShrineBlock());

    /**
     * Paths must be unique within the namespace, because DeferredRegister throws if the same name
     * is registered twice. Renaming a path changes the block's registry id, so saved worlds that
     * hold the old id no longer map to it.
     */
    public static final RegistryObject<Block> COMPRESSED_IRON_BLOCK = REGISTRY.register("compressed_iron_block", () -> new CompressedIronBlockBlock());

    public static final RegistryObject<Block> COMPRESSED_DIAMOND_BLOCK = REGISTRY.register("compressed_diamond_block", () -> new CompressedDiamondBlockBlock());

    public static final RegistryObject<Block> COMPRESSED_EMERALD_BLOCK = REGISTRY.register("compressed_emerald_block", () -> new CompressedEmeraldBlockBlock());

    public static final RegistryObject<Block> COMPRESSED_NETHERITE_BLOCK = REGISTRY.register("compressed_netherite_block", () -> new CompressedNetheriteBlockBlock());

    /**
     * The four hardened obsidian entries are independent blocks, each built from its own class;
     * nothing in this registry links one to another.
     */
    public static final RegistryObject<Block> HARDENED_OBSIDIAN = REGISTRY.register("hardened_obsidian", () -> new HardenedObsidianBlock());

    public static final RegistryObject<Block> HARDENED_OBSIDIAN_COMPRESSED = REGISTRY.register("hardened_obsidian_compressed", () -> new HardenedObsidianCompressedBlock());

    public static final RegistryObject<Block> HARDENED_OBSIDIAN_COMPRESSED_PLUS = REGISTRY.register("hardened_obsidian_compressed_plus", () -> new HardenedObsidianCompressedPlusBlock());

    public static final RegistryObject<Block> HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS = REGISTRY.register("hardened_obsidian_compressed_over_plus", () -> new HardenedObsidianCompressedOverPlusBlock());

    public static final RegistryObject<Block> RAW_HEBIUM_BLOCK = REGISTRY.register("raw_hebium_block", () -> new RawHebiumBlockBlock());

    public static final RegistryObject<Block> HEBIUM_BLOCK = REGISTRY.register("hebium_block", () -> new HebiumBlockBlock());

    /**
     * The pre-artificial bedrock entries follow the same pattern as the obsidian ones: one path
     * and one class per block, with nothing here connecting them.
     */
    public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK = REGISTRY.register("pre_artificial_bedrock", () -> new PreArtificialBedrockBlock());

    public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK_COMPRESSED = REGISTRY.register("pre_artificial_bedrock_compressed", () -> new PreArtificialBedrockCompressedBlock());

    public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED = REGISTRY.register("pre_artificial_bedrock_double_compressed", () -> new PreArtificialBedrockDoubleCompressedBlock());

    public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED = REGISTRY.register("pre_artificial_bedrock_highly_compressed", () -> new PreArtificialBedrockHighlyCompressedBlock());

    public static final RegistryObject<Block> ARTIFICIAL_BEDROCK = REGISTRY.register("artificial_bedrock", () -> new ArtificialBedrockBlock());

    public static final RegistryObject<Block> ARTIFICIAL_BEDROCK_HIGH_QUALITY = REGISTRY.register("artificial_bedrock_high_quality", () -> new ArtificialBedrockHighQualityBlock());

    /**
     * Each handle is public static final, so any class can read it, but its get() throws if it is
     * called before block registration has finished.
     */
    public static final RegistryObject<Block> SO_DENSE_COAL = REGISTRY.register("so_dense_coal", () -> new SoDenseCoalBlock());
}
