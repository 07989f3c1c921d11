// Stand-in for Minecraft's CommandSourceStack: who runs a command, and from where.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final MinecraftServer server;
    private Vec3 position;
    private int permission;

    public CommandSourceStack(MinecraftServer server, Vec3 position) {
        this.server = server;
        this.position = position;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    /**
     * Suppresses nothing here, unlike Minecraft.
     */
    public CommandSourceStack m_81324_() {
        return this;
    }

    /**
     * Changes this stack in place; Minecraft returns a copy.
     */
    public CommandSourceStack m_81325_(int level) {
        permission = level;
        return this;
    }

    public CommandSourceStack m_81348_(Vec3 pos) {
        position = pos;
        return this;
    }
}
