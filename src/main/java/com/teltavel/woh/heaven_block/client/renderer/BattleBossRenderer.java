/*
 * Renders BattleBossEntity with a humanoid model and no armor layer, unlike the guardian
 * renderers, using one fixed texture for every instance.
 */
package com.teltavel.woh.heaven_block.client.renderer;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BattleBossRenderer extends HumanoidMobRenderer<BattleBossEntity, HumanoidModel<BattleBossEntity>> {
	public BattleBossRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(BattleBossEntity entity) {
		// Same path on every call; the entity argument is unused.
		return new ResourceLocation("heaven_block:textures/entities/battle_boss.png");
	}
}
