// Stand-in for Minecraft's AbstractArrow: an arrow's damage, knockback and landing (no flight physics).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    private double baseDamage = 2.0D;
    private int knockback;
    private boolean critArrow;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.1F, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    public void m_36781_(double damage) {
        baseDamage = damage;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public void m_36762_(boolean crit) {
        critArrow = crit;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The arrow is only discarded, with no damage or knockback, while Minecraft scales base
        // damage by speed and applies crit and knockback.
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        f_36703_ = true;
    }

    protected void m_7761_(LivingEntity target) {
    }

    protected abstract ItemStack m_7941_();
}
