/*
 * A projectile built on AbstractArrow that the static shoot methods fire along the shooter's
 * m_20252_ vector. m_6532_ sorts each hit by HitResult.Type: entity hits go to m_5790_, and block
 * hits go to m_8060_, which sets off a 0.25-power explosion at the block. m_5790_ and the m_7761_
 * override both build a DamageSource from DamageTypes.f_286979_ and apply it with a
 * Float.POSITIVE_INFINITY amount. Each bullet's owner comes from m_19749_, and every method that
 * reads it falls back to the bullet itself when it is null.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SteelBulletEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One ItemStack shared by every bullet, built when the class loads, so BALL_PROJECTILE must
	 * already be registered by then; m_7846_ hands out this same instance each time.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(HeavenBlockModItems.BALL_PROJECTILE.get());

	/**
	 * The packet is not read: the type always comes from the STEEL_BULLET registry entry.
	 */
	public SteelBulletEntity(PlayMessages.SpawnEntity packet, Level world) {
       super(HeavenBlockModEntities.STEEL_BULLET.get(), world);
    }

    public SteelBulletEntity(EntityType<? extends SteelBulletEntity> type, Level world) {
        super(type, world);
    }

    public SteelBulletEntity(EntityType<? extends SteelBulletEntity> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
    }

    public SteelBulletEntity(EntityType<? extends SteelBulletEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world);
    }

    public boolean m_6063_() {
        return false;
    }

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawn packet, which the receiving side turns back into an entity through the
		// PlayMessages.SpawnEntity constructor.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

    @OnlyIn(Dist.CLIENT)
    public ItemStack m_7846_() {
       return PROJECTILE_ITEM;
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    protected boolean m_5603_(Entity pE) {
        return true;
    }
    
    @Override
    protected void m_6532_(HitResult pResult) {
       // Only ENTITY and BLOCK are handled; a MISS result falls through with no hit handling and
       // no game event.
       HitResult.Type hitresult$type = pResult.m_6662_();
       if (hitresult$type == HitResult.Type.ENTITY) {
          this.m_5790_((EntityHitResult) pResult);
          this.m_9236_().m_214171_(GameEvent.f_157777_, pResult.m_82450_(), GameEvent.Context.m_223719_(this, (BlockState)null));
       } else if (hitresult$type == HitResult.Type.BLOCK) {
          BlockHitResult blockhitresult = (BlockHitResult)pResult;
          this.m_8060_(blockhitresult);
          BlockPos blockpos = blockhitresult.m_82425_();
          this.m_9236_().m_220407_(GameEvent.f_157777_, blockpos, GameEvent.Context.m_223719_(this, this.m_9236_().m_8055_(blockpos)));
       }
    }
      
    protected void m_5790_(EntityHitResult pResult) {
    	// m_19749_ may be null, so src falls back to this; the DamageSource then always has a
    	// cause, and src.m_9236_() can be read without a null check.
    	@Nullable
		Entity src = this.m_19749_();
		Entity entity = pResult.m_82443_();
		if (src == null) {
			src = this;
		}
		super.m_5790_(pResult);
		// The damage type holder is looked up through the registry access of the source's level on
		// every hit.
		DamageSource ultimate = new DamageSource(
				src.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), src);
		// ItemEntity and ExperienceOrb hits skip everything below, including m_146870_, so the
		// bullet is not removed here for them.
		if (!(entity instanceof ItemEntity) && !(entity instanceof ExperienceOrb)) {
			entity.getPersistentData().m_128379_("inSpinDamage", true);
			entity.m_20254_(1);
			if (entity instanceof LivingEntity) {
				LivingEntity livingEntity = (LivingEntity) entity;
				// m_6598_ is given the shooter only when it is a Player; a mob owner or the bullet
				// itself is never passed.
				if (src instanceof Player) {
					Player playerSrc = (Player) src;
					livingEntity.m_6598_(playerSrc);
				}
				// Explicit super call: this runs AbstractArrow's m_7761_, not the override below,
				// so its explosion and m_21153_(0) steps do not happen on this path.
				super.m_7761_(livingEntity);
			}
			// f_19802_ is reset and m_20331_(false) applied once, before the four identical
			// m_6469_ calls that each pass an infinite amount.
			entity.f_19802_ = 0;
			entity.m_20331_(false);
			entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
			entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
			entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
			entity.m_6469_(ultimate, Float.POSITIVE_INFINITY);
			this.m_146870_();
		}
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
		Level world = this.m_9236_();
        @Nullable
		Entity entity = this.m_19749_();
        // Same null-owner fallback as in m_5790_; the owner, or this bullet, is the explosion's
        // source entity.
        if (entity == null)
			entity = this;
		BlockState blockState = this.m_9236_().m_8055_(pResult.m_82425_());
		double x = pResult.m_82425_().m_123341_();
		double y = pResult.m_82425_().m_123342_();
		double z = pResult.m_82425_().m_123343_();
		// Power 0.25 with ExplosionInteraction.NONE, centred on the hit block's position values
		// rather than the bullet's own position.
		world.m_254849_(/*@Nullable Entity entity = */ entity, /*double x = */ x, /*double y = */ y, /*double z = */ z,
				/* power = */.25f, /*ExplosionInteraction mode = */ Level.ExplosionInteraction.NONE);
		blockState.m_60669_(/*Level world = */this.m_9236_(), /*BlockState blockstate = */ blockState, /*BlockHitResult hit = */ pResult,
				/* Projectile entity = */this);
		// m_146870_ runs before super.m_8060_, so the superclass handling sees the bullet after
		// that call.
		this.m_146870_();
		super.m_8060_(pResult);
    }

    protected void m_7761_(LivingEntity pLivingEntity) {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Level world = this.m_9236_();
		@Nullable
		Entity src = this.m_19749_();
		if (src == null)
			src = this;
		DamageSource ultimate = new DamageSource(
				src.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), src);
		// Unlike m_8060_, the explosion's source entity here is the struck pLivingEntity, placed
		// at the bullet's current coordinates.
		world.m_254849_(/* Entity entity = */pLivingEntity, /* double x = */x, /* double y = */y, /* double z = */z,
				/* power = */.25f, /* ExplosionInteraction mode = */Level.ExplosionInteraction.NONE);
		pLivingEntity.getPersistentData().m_128379_("inSpinDamage", true);
		pLivingEntity.f_19802_ = 0;
		pLivingEntity.m_20331_(false);
		pLivingEntity.m_20254_(1);
		pLivingEntity.m_6469_(/* DamageSource ds = */ultimate, /* amount = */ Float.POSITIVE_INFINITY);
		// Players are left out of m_6667_, but m_21153_(0) and m_7911_(0) below still apply to
		// them.
		if (!(pLivingEntity instanceof Player)) {
			pLivingEntity.m_6667_(ultimate);
		}
		pLivingEntity.m_21153_(0);
		pLivingEntity.m_7911_(0);
		super.m_7761_(pLivingEntity);
    }

    public void m_8119_() {
		super.m_8119_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Level world = this.m_9236_();
        @Nullable
		Entity entity = this.m_19749_();
		// When m_20094_() is under 20, m_20254_(1) runs first; the next line then calls m_20254_
		// again with whatever m_20094_() returns after that.
		if (this.m_20094_() < 20) {
			this.m_20254_(1);
		}
		// After this call the trail check fires when f_19797_ is even or equals 1, so for 0, 1, 2,
		// 3, 4 it fires on all but 3; x and z come from f_19790_ and f_19792_ while y is the
		// current one.
		this.m_20254_(this.m_20094_());
		// zero-power explosion trail on the server every other tick
		if ((this.f_19797_ % 2 == 0 || this.f_19797_ == 1) && !world.m_5776_())
			world.m_254849_(entity, /* x = */this.f_19790_, /* y = */y, /* z = */this.f_19792_, /* power = */0,
					/* mode = */Level.ExplosionInteraction.NONE);
		// Either f_36703_ or m_20096_ leads to m_146870_; only f_36703_ also sets off the
		// 0.25-power explosion first.
		if (this.f_36703_) {
			world.m_254849_(entity, /* x = */x, /* y = */y, /* z = */z, /* power = */.25f, /* mode = */Level.ExplosionInteraction.NONE);
			this.m_146870_();
		}
		if (this.m_20096_()) {
			this.m_146870_();
		}
	}

    public static SteelBulletEntity shoot(Level pLevel, LivingEntity pShooter, RandomSource pRandom) {
        // Defaults: pullingPower 1.5 gives launch speed 3.0, and damageMultiplier 5.0 becomes 6.0
        // in m_36781_.
        return shoot(pLevel, pShooter, pRandom, 1.5F, 5.0D, 5);
    }

    public static SteelBulletEntity shoot(Level world, LivingEntity entity, RandomSource sourceIn, float pullingPower,
			double damageMultiplier, int punchEnchant) {
		SteelBulletEntity entityarrow = new SteelBulletEntity((EntityType) HeavenBlockModEntities.STEEL_BULLET.get(),
				entity, world);

		// The uncertainty is 0, so the bullet leaves with no random spread along the m_20252_(1)
		// vector.
		entityarrow.m_6686_(
				entity.m_20252_(1).f_82479_,
				entity.m_20252_(1).f_82480_,
				entity.m_20252_(1).f_82481_,
				pullingPower * 2f, /*uncertainty=*/0);
		entityarrow.m_20225_(true);
		entityarrow.m_36762_(true);
		entityarrow.m_36781_(damageMultiplier + 1);
		entityarrow.m_36735_(punchEnchant);
		entityarrow.m_20254_(100);
		world.m_7967_(entityarrow);
		// Pitch is 1/(r*0.5+1) + pullingPower/2, where r is from m_188501_: with the default 1.5,
		// r=0 gives 1.75 and r=1 gives about 1.417.
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.PLAYERS,
				1, 1f / (sourceIn.m_188501_() * 0.5f + 1) + (pullingPower / 2));
		return entityarrow;
	}
}
