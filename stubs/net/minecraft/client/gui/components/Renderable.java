// Stand-in for Minecraft's Renderable: a marker for what a screen keeps to draw (nothing is drawn).
package net.minecraft.client.gui.components;

public interface Renderable {
}
