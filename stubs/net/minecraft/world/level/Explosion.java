// Stand-in for Minecraft's Explosion (nothing is blown up).
package net.minecraft.world.level;

public class Explosion {
}
