// Stand-in for Minecraft's HumanoidArmorLayer: the layer that draws the armor a humanoid wears; nothing is drawn.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    /**
     * All arguments are ignored here, while Minecraft's layer stores them.
     */
    public HumanoidArmorLayer(LivingEntityRenderer<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
    }
}
