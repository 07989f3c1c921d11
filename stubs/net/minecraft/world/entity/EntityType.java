// Stand-in for Minecraft's EntityType: how to make an entity of a kind, and its size.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
    public static final EntityType<EnderDragon> f_20565_ = Builder.<EnderDragon>m_20704_(EnderDragon::new, MobCategory.MONSTER).m_20699_(16.0F, 8.0F).m_20712_("ender_dragon");
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    /**
     * The factory is null, so creating a player from this type throws NullPointerException,
     * whereas the game's factory for this type returns null.
     */
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<Skeleton> f_20524_ = Builder.<Skeleton>m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F).m_20712_("skeleton");
    public static final EntityType<WitherSkeleton> f_20497_ = Builder.<WitherSkeleton>m_20704_(WitherSkeleton::new, MobCategory.MONSTER).m_20699_(0.7F, 2.4F).m_20712_("wither_skeleton");
    public static final EntityType<Wolf> f_20499_ = Builder.<Wolf>m_20704_(Wolf::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F).m_20712_("wolf");
    public static final EntityType<Zombie> f_20501_ = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean fireImmune;
    private final float width, height;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, float width, float height, String id) {
        this.factory = factory;
        this.category = category;
        this.fireImmune = fireImmune;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public float m_20678_() {
        return width;
    }

    public float m_20679_() {
        return height;
    }

    @Override
    public String toString() {
        return id;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean fireImmune;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20719_() {
            fireImmune = true;
            return this;
        }

        /**
         * Like the next three Forge options, this ignores its argument and returns the builder
         * unchanged, whereas Forge stores the value on the built type.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, fireImmune, width, height, id);
        }
    }
}
