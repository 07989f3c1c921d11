// Stand-in for Minecraft's LocalPlayer: here the one player is both the client's local player and the server's player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends ServerPlayer {
    public LocalPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }
}
