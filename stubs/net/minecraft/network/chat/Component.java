// Stand-in for Minecraft's Component: chat and tooltip text (literal or translation key, with siblings).
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();

    List<Component> m_7360_();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    default boolean m_240452_(Component other) {
        if (equals(other))
            return true;
        for (Component sibling : m_7360_())
            if (sibling.m_240452_(other))
                return true;
        return false;
    }
}
