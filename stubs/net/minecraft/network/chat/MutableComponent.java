// Stand-in for Minecraft's MutableComponent: a component that takes a style and siblings (style is not kept).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * The format is ignored here, unlike Minecraft, which applies it.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    @Override
    public String getString() {
        // Keys print untranslated; Minecraft translates through the current language.
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(text) && c.translatable == translatable && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable, siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}
