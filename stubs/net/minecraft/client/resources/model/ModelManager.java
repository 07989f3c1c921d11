// Stand-in for Minecraft's ModelManager: the client's baked models; holds nothing.
package net.minecraft.client.resources.model;

public class ModelManager {
}
