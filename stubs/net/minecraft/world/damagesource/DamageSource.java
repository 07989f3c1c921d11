// Stand-in for Minecraft's DamageSource: the damage type, the entity that dealt it and the one behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity, causingEntity;

    /**
     * Unlike Minecraft's, keeps no source position.
     */
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    @Nullable
    public Entity m_7640_() {
        return directEntity;
    }

    public Holder<DamageType> m_269150_() {
        return type;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.m_203565_(key);
    }
}
