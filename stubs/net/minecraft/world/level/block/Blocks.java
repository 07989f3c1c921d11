// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, with their hardness and mineable tags.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_()); // air
    public static final Block f_50752_ = new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)); // bedrock
    public static final Block f_50050_ = block(0.2F, false, BlockTags.f_144281_, BlockTags.create(new ResourceLocation("leaves"))); // oak leaves
    public static final Block f_50080_ = block(50.0F, true, BlockTags.f_144282_); // obsidian
    public static final Block f_50090_ = block(5.0F, true, BlockTags.f_144282_); // diamond block
    public static final Block f_50268_ = block(5.0F, true, BlockTags.f_144282_); // emerald block
    public static final Block f_50721_ = block(50.0F, true, BlockTags.f_144282_); // netherite block
    public static final Block f_50273_ = block(3.0F, false); // beacon
    public static final Block f_50453_ = block(2.0F, true, BlockTags.f_144282_); // bone block
    public static final Block f_220863_ = new Block(Properties.m_284310_().m_60913_(55.0F, 1200.0F)); // reinforced deepslate

    @SafeVarargs
    private static Block block(float hardness, boolean requiresTool, TagKey<Block>... tags) {
        // Resistance equals hardness here; Minecraft gives obsidian and netherite 1200, diamond
        // and emerald blocks 6.
        Properties properties = Properties.m_284310_().m_60913_(hardness, hardness);
        Block block = new Block(requiresTool ? properties.m_60999_() : properties);
        for (TagKey<Block> tag : tags)
            tag.bind(block);
        return block;
    }
}
