// Stand-in for Minecraft's Commands: a command is kept in the server's list, not parsed or run.
package net.minecraft.commands;

public class Commands {
    public int m_230957_(CommandSourceStack source, String command) {
        source.m_81377_().commands.add(command);
        return 1;
    }
}
