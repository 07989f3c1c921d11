// Stand-in for Minecraft's Mob: goals (kept, not run), target, drop chances, baby state and the server tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private boolean persistenceRequired, noAi, baby;
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.m_5776_())
            m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {
    }

    @Override
    public void m_8107_() {
        // Goal selectors are never ticked in this stub, so registered goals stay idle, whereas the
        // game runs them each server tick unless noAi is set.
        if (!m_9236_().m_5776_() && !noAi)
            m_8024_();
    }

    protected void m_8024_() {
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        return groupData;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    @Override
    public boolean m_6162_() {
        return baby;
    }

    public void m_6863_(boolean baby) {
        this.baby = baby;
    }
}
