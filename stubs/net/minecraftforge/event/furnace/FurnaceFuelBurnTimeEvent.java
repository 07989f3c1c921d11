// Stand-in for Forge's FurnaceFuelBurnTimeEvent: how long a stack burns as fuel; setting it cancels the event.
package net.minecraftforge.event.furnace;

import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    /**
     * No getter here, unlike Forge's getRecipeType().
     */
    @Nullable
    private final RecipeType<?> recipeType;
    private int burnTime;

    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime, @Nullable RecipeType<?> recipeType) {
        this.itemStack = itemStack;
        this.burnTime = burnTime;
        this.recipeType = recipeType;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public int getBurnTime() {
        return burnTime;
    }

    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
        setCanceled(true);
    }
}
