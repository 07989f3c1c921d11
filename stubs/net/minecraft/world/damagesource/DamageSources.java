// Stand-in for Minecraft's DamageSources: makes the damage sources the game deals.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static final ResourceKey<DamageType> OUT_OF_WORLD = key("out_of_world"), FALL = key("fall"), MOB_ATTACK = key("mob_attack"), PLAYER_ATTACK = key("player_attack");
    private final Registry<DamageType> damageTypes;

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
    }

    /**
     * Each call builds a new DamageSource, whereas the game's DamageSources builds the fall,
     * out-of-world and generic-kill sources once and returns that same instance every time.
     */
    private DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(damageTypes.m_246971_(key));
    }

    public DamageSource m_287172_() {
        return source(DamageTypes.f_286979_);
    }

    public DamageSource m_269341_() {
        return source(OUT_OF_WORLD);
    }

    public DamageSource m_268989_() {
        return source(FALL);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(damageTypes.m_246971_(MOB_ATTACK), mob);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource(damageTypes.m_246971_(PLAYER_ATTACK), player);
    }
}
