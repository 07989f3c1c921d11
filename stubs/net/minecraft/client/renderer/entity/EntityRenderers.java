// Stand-in for Minecraft's EntityRenderers: builds each registered entity renderer once and keeps it by entity type.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        // Builds the renderer at registration; Minecraft's keeps the provider and builds renderers
        // on resource reload.
        RENDERERS.put(type, provider.m_174009_(new EntityRendererProvider.Context()));
    }
}
