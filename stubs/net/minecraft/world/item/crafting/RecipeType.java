// Stand-in for Minecraft's RecipeType: the kind of a recipe (smelting, for fuel).
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}
