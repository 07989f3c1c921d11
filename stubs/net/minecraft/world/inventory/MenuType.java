// Stand-in for Minecraft's MenuType (with Forge's IForgeMenuType): makes a menu from its factory.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    @Override
    public T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
        return factory.create(windowId, playerInv, extraData);
    }
}
