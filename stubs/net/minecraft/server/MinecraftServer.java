// Stand-in for Minecraft's MinecraftServer: the integrated server, its command list and player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.Commands;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    /** The commands performed, in order (not parsed or run). */
    public final List<String> commands = new ArrayList<>();
    private final Commands commandDispatcher = new Commands();
    private final PlayerList playerList = new PlayerList();

    public Commands m_129892_() {
        return commandDispatcher;
    }

    public PlayerList m_6846_() {
        return playerList;
    }
}
