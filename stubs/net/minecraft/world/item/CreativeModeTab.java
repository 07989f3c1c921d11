// Stand-in for Minecraft's CreativeModeTab: title, icon, and the display items its generator and Forge's event fill.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public final Component displayName;
    public final Supplier<ItemStack> iconGenerator;
    public final DisplayItemsGenerator displayItemsGenerator;
    public final boolean hasSearchBar;
    private final Collection<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        displayName = builder.displayName;
        iconGenerator = builder.iconGenerator;
        displayItemsGenerator = builder.displayItemsGenerator;
        hasSearchBar = builder.hasSearchBar;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Collection<ItemStack> m_261235_() {
        return displayItems;
    }

    public static class Builder {
        /**
         * Null until set here, while Minecraft's builder starts with an empty title.
         */
        private Component displayName;
        private Supplier<ItemStack> iconGenerator;
        /**
         * Null until set here; Minecraft's builder starts with a generator that adds nothing.
         */
        private DisplayItemsGenerator displayItemsGenerator;
        private boolean hasSearchBar;

        public Builder m_257941_(Component title) {
            displayName = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            iconGenerator = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            displayItemsGenerator = generator;
            return this;
        }

        public Builder withSearchBar() {
            hasSearchBar = true;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    public interface Output {
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters {}
}
