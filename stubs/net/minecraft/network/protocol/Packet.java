// Stand-in for Minecraft's network Packet: a marker, no packet is ever sent.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
