// Stand-in for Minecraft's Entity: position, level, tick count, fire, air, invulnerability, names and saved data.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    public double f_19790_, f_19791_, f_19792_;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    public int f_19797_;
    public int f_19802_;
    public float f_19789_;
    private int remainingFireTicks;
    private int airSupply = 300;
    private boolean invulnerable, silent, invisible, sprinting, shiftKeyDown, customNameVisible, addedToWorld;
    protected boolean f_19861_;
    private float maxUpStep = 0.6F;
    @Nullable
    private Component customName;
    @Nullable
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(m_20182_());
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    /**
     * partialTicks is ignored and the current rotation is used as is, whereas the game blends the
     * previous and current rotation when partialTicks is below 1.
     */
    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_6001_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public float m_20205_() {
        return type.m_20678_();
    }

    public float m_20192_() {
        return type.m_20679_() * 0.85F;
    }

    public AABB m_20191_() {
        float half = m_20205_() / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half);
    }

    public double m_20280_(Entity other) {
        return m_20182_().m_82557_(other.m_20182_());
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    /**
     * This stub only saves the old position and counts fire down by one per tick; the game's base
     * tick also deals burn damage and handles water, lava and air.
     */
    public void m_8119_() {
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        if (remainingFireTicks > 0)
            remainingFireTicks--;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Only the invulnerable flag decides the result here and the source is ignored, unlike the
     * game, where a removed entity is always immune and bypassing damage types and creative
     * players can still hurt an invulnerable one.
     */
    public boolean m_6673_(DamageSource source) {
        return invulnerable;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    /**
     * Fire Protection on a living entity does not shorten the burn time here, as it does in the
     * game.
     */
    public void m_20254_(int seconds) {
        if (remainingFireTicks < seconds * 20)
            remainingFireTicks = seconds * 20;
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_252836_() {
        remainingFireTicks = 0;
    }

    public int m_20146_() {
        return airSupply;
    }

    public void m_20301_(int air) {
        airSupply = air;
    }

    /**
     * This is always false in this stub, unlike the game, which reports whether the entity is
     * touching water.
     */
    public boolean m_20069_() {
        return false;
    }

    public boolean m_20096_() {
        return f_19861_;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public void m_274367_(float step) {
        maxUpStep = step;
    }

    public float m_213856_() {
        BlockPos eyes = BlockPos.m_274446_(new Vec3(x, y + m_20192_(), z));
        return level.m_46461_() && level.m_45527_(eyes) ? 1.0F : 0.0F;
    }

    public Component m_7755_() {
        return customName != null ? customName : Component.m_237113_(type.toString());
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public void m_6593_(@Nullable Component name) {
        customName = name;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    /**
     * The game's Entity gives NEUTRAL here, but this stub gives HOSTILE.
     */
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    public double m_6049_() {
        return 0.0D;
    }

    public boolean m_6063_() {
        return true;
    }

    public boolean m_6072_() {
        return true;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(level.m_7654_(), m_20182_());
    }

    public void m_146850_(GameEvent event) {
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_142467_(RemovalReason reason) {
        if (removalReason == null)
            removalReason = reason;
        level.removeEntity(this);
    }

    public void m_142687_(RemovalReason reason) {
        m_142467_(reason);
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142036_() {
    }

    public void onAddedToWorld() {
        addedToWorld = true;
    }

    public void onRemovedFromWorld() {
        addedToWorld = false;
    }

    public boolean isAddedToWorld() {
        return addedToWorld;
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION
    }
}
