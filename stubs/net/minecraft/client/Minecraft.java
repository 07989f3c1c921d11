// Stand-in for Minecraft's Minecraft (the client): holds the local player and the open screen; nothing is drawn.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
