// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item f_41852_ = new BlockItem(Blocks.f_50016_, new Item.Properties()); // air
    public static final Item f_151052_ = item(), f_42104_ = item(), f_42383_ = item(), f_42393_ = item();
    public static final Item f_42262_ = new BlockItem(Blocks.f_50453_, new Item.Properties()); // bone block
    public static final Item f_42416_ = item(), f_42417_ = item(), f_42451_ = item(), f_42525_ = item(), f_42586_ = item();
    public static final Item f_42452_ = new Item(new Item.Properties().m_41487_(16)); // snowball
    public static final Item f_42521_ = new Item(new Item.Properties().m_41487_(16)); // egg
    public static final Item f_42468_ = armor(), f_42469_ = armor(), f_42470_ = armor(), f_42471_ = armor(); // iron armor
    public static final Item f_42476_ = armor(), f_42477_ = armor(), f_42478_ = armor(), f_42479_ = armor(); // golden armor
    public static final Item f_42480_ = armor(), f_42481_ = armor(), f_42482_ = armor(), f_42483_ = armor(); // netherite armor
    public static final Item f_42590_ = item(), f_42619_ = item(), f_42679_ = item(), f_42683_ = item(), f_42748_ = item();

    static {
        new BlockItem(Blocks.f_50752_, new Item.Properties()); // bedrock
        new BlockItem(Blocks.f_50050_, new Item.Properties()); // oak leaves
    }

    private static Item item() {
        return new Item(new Item.Properties());
    }

    /**
     * A plain Item here, not an ArmorItem, so it has no armor slot, durability or defense.
     */
    private static Item armor() {
        return new Item(new Item.Properties().m_41487_(1));
    }
}
