// Stand-in for Minecraft's ModelPart: a baked model part; holds nothing.
package net.minecraft.client.model.geom;

public final class ModelPart {
}
