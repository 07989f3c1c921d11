// Stand-in for Minecraft's DefaultAttributes: each entity type's attributes (the mod's come through the loader).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Only the player is listed here until put adds more, while Minecraft's fixed table lists
     * every vanilla living entity type.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        return SUPPLIERS.get(type);
    }
}
