// Stand-in for Forge's ForgeRegistries: the registries the mod fills or reads.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds only five registries, whereas Forge offers many more.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.of(Registries.f_256939_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.of(Registries.f_256840_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.of(Registries.f_256798_);
}
