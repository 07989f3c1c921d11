// Stand-in for Minecraft's Screen: a title, a size and the widgets added on init; nothing is drawn.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    public final List<Renderable> renderables = new ArrayList<>();
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Renderable> T m_142416_(T widget) {
        // Only kept in renderables here; Minecraft also registers it as an input listener and
        // narratable.
        renderables.add(widget);
        return widget;
    }
}
