// Stand-in for Minecraft's ServerPlayer: the server's side of the player, with its game mode and respawn copy.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_;

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.f_8941_ = new ServerPlayerGameMode(this);
    }

    public void m_9015_(ServerPlayer old, boolean keepEverything) {
        // Only slots and health carry over here; Minecraft also copies food, experience and more.
        if (keepEverything) {
            for (int i = 0; i < old.m_150109_().m_6643_(); i++)
                m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
            m_21153_(old.m_21223_());
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, !keepEverything));
    }
}
