// Stand-in for Minecraft's PlayerList: respawning a player as a new one, as the server does.
package net.minecraft.server.players;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        ServerLevel level = (ServerLevel) old.m_9236_();
        // Respawns in the old player's level; Minecraft picks the respawn dimension and point.
        ServerPlayer player = old instanceof LocalPlayer ? new LocalPlayer(level, old.m_36316_()) : new ServerPlayer(level, old.m_36316_());
        player.m_9015_(old, keepEverything);
        old.m_146870_();
        level.m_7967_(player);
        if (Minecraft.m_91087_().f_91074_ == old)
            Minecraft.m_91087_().f_91074_ = (LocalPlayer) player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
    }
}
