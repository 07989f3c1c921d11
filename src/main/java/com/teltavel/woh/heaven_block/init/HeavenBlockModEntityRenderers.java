/*
 * Runs only on the client, because of Dist.CLIENT, and binds each of the five entity types from
 * HeavenBlockModEntities to the factory that builds its renderer.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.client.renderer.ArmorGuardianRenderer;
import com.teltavel.woh.heaven_block.client.renderer.BattleBossRenderer;
import com.teltavel.woh.heaven_block.client.renderer.SwordGuardianRenderer;
import com.teltavel.woh.heaven_block.client.renderer.ToolBossRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeavenBlockModEntityRenderers {
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(HeavenBlockModEntities.ARMOR_GUARDIAN.get(), ArmorGuardianRenderer::new);
        event.registerEntityRenderer(HeavenBlockModEntities.SWORD_GUARDIAN.get(), SwordGuardianRenderer::new);
        event.registerEntityRenderer(HeavenBlockModEntities.TOOL_BOSS.get(), ToolBossRenderer::new);
        event.registerEntityRenderer(HeavenBlockModEntities.BATTLE_BOSS.get(), BattleBossRenderer::new);
        // The bullet has no renderer class of its own. Instead it uses ThrownItemRenderer, which
        // requires the entity type to implement ItemSupplier.
        event.registerEntityRenderer(HeavenBlockModEntities.STEEL_BULLET.get(), ThrownItemRenderer::new);
    }
}
