// Stand-in for Minecraft's LivingEntity: health, effects, attributes, equipment and the damage path.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final CombatTracker combatTracker = new CombatTracker();
    private float health, absorption, lastHurt;
    protected boolean f_20890_;
    public int f_20916_;
    public boolean f_20911_;
    public InteractionHand f_20912_;
    public int f_20922_;
    protected boolean f_20899_;
    @Nullable
    protected Player f_20888_;
    protected int f_20889_;
    @Nullable
    private Collection<ItemEntity> capturedDrops;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        attributes = (supplier != null ? supplier : Monster.m_33035_().m_22265_()).createInstances();
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.get(attribute).m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        float max = m_21233_();
        health = value < 0 ? 0 : Math.min(value, max);
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float value) {
        absorption = Math.max(0, value);
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    public boolean m_6162_() {
        return false;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public CombatTracker m_21231_() {
        return combatTracker;
    }

    public void m_6598_(@Nullable Player player) {
        f_20888_ = player;
        f_20889_ = 100;
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
            return;
        super.m_8119_();
        if (f_19802_ > 0)
            f_19802_--;
        if (f_20916_ > 0)
            f_20916_--;
        if (f_20889_ > 0)
            f_20889_--;
        // Effects only count down and are dropped once they run out, unlike the game, where their
        // per-tick actions such as healing or wither damage also run.
        activeEffects.values().removeIf(effect -> !effect.m_19552_());
        f_20922_++;
        m_8107_();
    }

    public void m_8107_() {
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
            return false;
        if (m_6673_(source) || m_9236_().m_5776_() || m_21224_())
            return false;
        // Unlike the game, no damage type skips this cooldown, and shield blocking, knockback and
        // hurt sounds are not handled.
        if (f_19802_ > 10) {
            if (amount <= lastHurt)
                return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = 10;
        }
        if (source.m_7639_() instanceof Player player)
            m_6598_(player);
        if (m_21224_())
            m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        amount = MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
        if (amount <= 0)
            return;
        // Armor, Resistance and protection enchantments do not reduce the amount before absorption
        // here, and Forge's LivingDamageEvent is not posted, unlike the game.
        float afterAbsorption = Math.max(amount - absorption, 0.0F);
        m_7911_(absorption - (amount - afterAbsorption));
        if (afterAbsorption != 0.0F) {
            combatTracker.m_289194_(source, afterAbsorption);
            m_21153_(health - afterAbsorption);
        }
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
            return;
        if (m_213877_() || f_20890_)
            return;
        f_20890_ = true;
        if (!m_9236_().m_5776_())
            m_6668_(source);
    }

    protected void m_6668_(DamageSource source) {
        capturedDrops = new ArrayList<>();
        // Looting comes straight from the killer's main-hand enchantment, and Forge's
        // looting-level event is not fired.
        int looting = source.m_7639_() instanceof LivingEntity killer ? EnchantmentHelper.m_44843_(Enchantments.f_44982_, killer.m_21205_()) : 0;
        // Only this hook adds drops here; the loot table and experience drops that the game adds
        // are skipped.
        m_5907_();
        Collection<ItemEntity> drops = capturedDrops;
        capturedDrops = null;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, looting, f_20889_ > 0)))
            drops.forEach(m_9236_()::m_7967_);
    }

    protected void m_5907_() {
    }

    /** Forge: while drops are captured, dropped items go to this list instead of the level. */
    @Nullable
    public Collection<ItemEntity> captureDrops() {
        return capturedDrops;
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        // Jump Boost does not lower the fall damage here, as it does in the game.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0)
            return false;
        m_6469_(source, damage);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_())
            activeEffects.put(effect.m_19544_(), effect);
        // This returns true even when the old effect is kept, whereas the game returns false when
        // the new effect neither replaces nor updates the old one.
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean m_21219_() {
        boolean had = !activeEffects.isEmpty();
        activeEffects.clear();
        return had;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public void m_6674_(InteractionHand hand) {
        f_20911_ = true;
        f_20912_ = hand;
    }

    public void m_21190_(InteractionHand hand) {
    }

    public void m_147240_(double strength, double x, double z) {
        // Motion is replaced outright here; the game normalizes the direction, keeps half of the
        // old motion, applies knockback resistance and lifts the entity only when it is on the
        // ground.
        m_20256_(new net.minecraft.world.phys.Vec3(-x * strength, 0.4, -z * strength));
    }

    public void m_6862_(boolean jumping) {
        f_20899_ = jumping;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }
}
