// Stand-in for Minecraft's Ingredient: the stacks that match a recipe slot (here, a repair material).
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Ingredient {
    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public static Ingredient m_43927_(ItemStack... items) {
        return new Ingredient(List.of(items));
    }

    public boolean test(ItemStack stack) {
        return items.stream().anyMatch(item -> item.m_41720_() == stack.m_41720_());
    }
}
