// Stand-in for Minecraft's Button: a label, bounds and the action a press runs.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button implements Renderable {
    private final Component message;
    private final OnPress onPress;
    public final int x, y, width, height;

    protected Button(Component message, OnPress onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void m_5691_() {
        onPress.m_93750_(this);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(message, onPress, x, y, width, height);
        }
    }
}
