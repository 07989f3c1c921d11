// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs the mod adds to, registered before any mod tab.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = register("building_blocks", "itemGroup.buildingBlocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = register("tools_and_utilities", "itemGroup.tools");
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat", "itemGroup.combat");
    public static final ResourceKey<CreativeModeTab> f_256731_ = register("spawn_eggs", "itemGroup.spawnEggs");

    private static ResourceKey<CreativeModeTab> register(String id, String title) {
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        // Tabs built here carry only a title, with no icon or item generator, unlike the vanilla
        // tabs with these ids.
        CreativeModeTab tab = CreativeModeTab.builder().m_257941_(Component.m_237115_(title)).m_257652_();
        tabs.register(new ResourceLocation("minecraft", id), tab);
        return tabs.getResourceKey(tab).orElseThrow();
    }
}
