// Stand-in for Minecraft's ClientGamePacketListener: a marker for the client's packet handler.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
