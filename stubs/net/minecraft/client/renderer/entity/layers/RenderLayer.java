// Stand-in for Minecraft's RenderLayer: a part drawn over an entity's model; nothing is drawn.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
}
