// Stand-in for Minecraft's HumanoidModel: the biped model, built from its baked root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    /**
     * root is ignored here; Minecraft's constructor takes its named child parts from it.
     */
    public HumanoidModel(ModelPart root) {
    }
}
