// The host's start: boots the stand-in game with the mod loaded and prints what the mod registered.
package example;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class StartGame {
    /**
     * Registry keys whose m_135827_() string equals this value are the ones counted and listed
     * below; it matches HeavenBlockMod.MODID.
     */
    private static final String MOD_ID = "heaven_block";

    public static void main(String[] args) {
        // Loading runs before any registry is read, so the counts printed below include what the
        // mod added during loading.
        ModLoader.load();
        // The creative-tab registry is reached through a registry key rather than a
        // ForgeRegistries field; this one object is both counted and queried for the tab below.
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        count("blocks", ForgeRegistries.BLOCKS);
        count("items", ForgeRegistries.ITEMS);
        count("entity types", ForgeRegistries.ENTITY_TYPES);
        count("sound events", ForgeRegistries.SOUND_EVENTS);
        count("menus", ForgeRegistries.MENU_TYPES);
        count("creative tabs", tabs);
        // The tab heaven_block:heavenly_realm must be registered, because the result is used
        // without a null check on the next line.
        CreativeModeTab realm = tabs.getValue(new ResourceLocation(MOD_ID, "heavenly_realm"));
        System.out.println("Heavenly Realm tab, " + realm.m_261235_().size() + " entries:");
        for (ItemStack stack : realm.m_261235_()) System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    /**
     * Counts keys whose m_135827_() equals MOD_ID, so entries under other ids are ignored and a
     * registry with none of the mod's entries prints 0.
     */
    private static void count(String what, IForgeRegistry<?> registry) {
        System.out.println(what + ": " + registry.getKeys().stream().filter(id -> id.m_135827_().equals(MOD_ID)).count());
    }
}
