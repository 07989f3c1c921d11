// Stand-in for Minecraft's Projectile: an owned entity that is shot and hits entities or blocks.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Inaccuracy is ignored and no rotation is set, while Minecraft adds a random spread
        // scaled by inaccuracy.
        double length = Math.sqrt(x * x + y * y + z * z);
        m_20256_(new Vec3(x / length * velocity, y / length * velocity, z / length * velocity));
    }

    protected boolean m_5603_(Entity target) {
        // Only the owner is excluded, while Minecraft also rejects dead or unpickable entities and
        // allows the owner once the projectile is clear of it.
        return target != owner;
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
            m_9236_().m_214171_(GameEvent.f_157777_, result.m_82450_(), GameEvent.Context.m_223719_(this, null));
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) result;
            m_8060_(blockHit);
            BlockPos pos = blockHit.m_82425_();
            m_9236_().m_220407_(GameEvent.f_157777_, pos, GameEvent.Context.m_223719_(this, m_9236_().m_8055_(pos)));
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
        BlockState state = m_9236_().m_8055_(result.m_82425_());
        state.m_60669_(m_9236_(), state, result, this);
    }
}
