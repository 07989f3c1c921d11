// Stand-in for Minecraft's EntityRendererProvider: makes a renderer from a context (the host builds the context).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        public Context() {
        }

        public ModelPart m_174023_(ModelLayerLocation layer) {
            return new ModelPart();
        }
    }
}
