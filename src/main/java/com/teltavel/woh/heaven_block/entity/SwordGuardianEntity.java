/*
 * A Husk-based boss whose constructor fixes its name and enchanted gear, sets the chance value to
 * 0 in all six slots, and whose m_34328_ supplies its attribute values. A ServerBossEvent bar
 * gains and loses players through m_6457_ and m_6452_, and m_8024_ sets its progress to current
 * over maximum health. The nested Forge subscriber runs outside the entity: every 20 ticks it adds
 * 1 health while health is above 1. It also scales each LivingHurtEvent amount by 0.8 and caps it
 * at 30.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class SwordGuardianEntity extends Husk {
	/**
	 * Field initialisers run before the constructor body, so m_5446_() is read before m_6593_ sets
	 * the "Scar" name.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(),
			BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);

    /**
     * Ignores the packet and delegates with the SWORD_GUARDIAN registered type.
     */
    public SwordGuardianEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(HeavenBlockModEntities.SWORD_GUARDIAN.get(), world);
    }

    public SwordGuardianEntity(EntityType<SwordGuardianEntity> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        // f_21364_ is set directly to 90 after the superclass constructor has run.
        f_21364_ = 90;
        m_21557_(false);
        m_6593_(Component.m_237113_(ChatFormatting.GRAY + "" + "Scar"));
        m_20340_(true);
        m_21530_();
        
		ItemStack sword = new ItemStack(HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get());
		// Sword gets two enchantments at levels 2 and 5; chestplate uses the same armour
		// enchantment as the other pieces but at level 4 instead of 1.
		sword.m_41663_(Enchantments.f_44981_, 2);
		sword.m_41663_(Enchantments.f_44977_, 5);
		ItemStack helmet = new ItemStack(Items.f_42468_);
		ItemStack chestplate = new ItemStack(Items.f_42469_);
		ItemStack leggings = new ItemStack(Items.f_42470_);
		ItemStack boots = new ItemStack(Items.f_42471_);
		helmet.m_41663_(Enchantments.f_44965_, 1);
		chestplate.m_41663_(Enchantments.f_44965_, 4);
		leggings.m_41663_(Enchantments.f_44965_, 1);
		boots.m_41663_(Enchantments.f_44965_, 1);
		this.m_8061_(EquipmentSlot.MAINHAND, sword);
		this.m_8061_(EquipmentSlot.HEAD, helmet);
		this.m_8061_(EquipmentSlot.CHEST, chestplate);
		this.m_8061_(EquipmentSlot.LEGS, leggings);
		this.m_8061_(EquipmentSlot.FEET, boots);
		// m_21409_ is given 0 for all six EquipmentSlot values, OFFHAND included, even though
		// nothing is placed there.
		this.m_21409_(EquipmentSlot.MAINHAND, 0);
		this.m_21409_(EquipmentSlot.OFFHAND, 0);
		this.m_21409_(EquipmentSlot.HEAD, 0);
		this.m_21409_(EquipmentSlot.CHEST, 0);
		this.m_21409_(EquipmentSlot.LEGS, 0);
		this.m_21409_(EquipmentSlot.FEET, 0);
    }

    @Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
    protected void m_8099_() {
		// super.m_8099_ runs first, so the Husk's own goals stay and these six are added alongside
		// them.
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach is 6.5 plus target width squared: a 0.6-wide target gives 6.5 + 0.36 =
				// 6.86.
				return 6.5 + entity.m_20205_() * entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false regardless of the distance passed in.
		return false;
	}

    @Override
    public double m_6049_() {
        return -0.35D;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        // Both sounds are looked up in the Forge registry by name on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
    	SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
    	// Health is set to m_21233_() after super's spawn handling, and m_6863_(false) is applied
    	// whatever that handling chose.
    	this.m_21153_(this.m_21233_());
    	this.m_6863_(false);
    	return retval;
    }

    @Override
	public boolean m_6072_() {
		return false;
	}

    @Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bossInfo.m_6543_(player);
	}

    @Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

    @Override
	public void m_8024_() {
		super.m_8024_();
		// Progress is health over maximum, e.g. 150 of 300 gives 0.5.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

    public static void init() {
    }

    public static AttributeSupplier.Builder m_34328_() {
        // Starts from Mob's builder, overrides five attribute values and adds f_22287_ with its
        // default.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 300.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 25.0D);
        builder = builder.m_22268_(Attributes.f_22277_, (double) 64);
        builder = builder.m_22266_(Attributes.f_22287_);
        return builder;
    }

	@Mod.EventBusSubscriber
	public static class SwordGuardianEventHandler {

		@SubscribeEvent
		public static void onGuardianUpdate(LivingEvent.LivingTickEvent event) {
			if (event.getEntity() instanceof SwordGuardianEntity && event.getEntity() != null) {
				// Exits when the level's m_5776_() is true or the event has no phase, so healing
				// only runs past that check.
				if (event.getEntity().m_9236_().m_5776_() || event.getPhase() == null) {
					return;
				}
				SwordGuardianEntity boss = ((SwordGuardianEntity) event.getEntity());
				if (boss.f_19797_ % 20 == 0) {
					// Checked only on ticks where f_19797_ is a multiple of 20; health 1.0 gets
					// nothing, 1.5 becomes 2.5.
					if (boss.m_21223_() > 1.0f && boss.m_6084_()) {
						boss.m_21153_(boss.m_21223_() + 1.0f);
					}
				}
			}
		}

		@SubscribeEvent
		public static void onGuardianDamage(LivingHurtEvent event) {
			if (event.getEntity() instanceof SwordGuardianEntity) {
				// Scaling happens before the cap: 50 becomes 40 then 30, while 30 becomes 24 and
				// stays.
				event.setAmount(event.getAmount() * 0.8f);
				if (event.getAmount() > 30) {
					event.setAmount(30f);
				}
			}
		}
	}
}
