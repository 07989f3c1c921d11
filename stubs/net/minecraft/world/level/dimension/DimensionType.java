// Stand-in for Minecraft's DimensionType: the kind of dimension a level is.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
