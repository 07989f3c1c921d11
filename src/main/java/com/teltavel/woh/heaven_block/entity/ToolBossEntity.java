/*
 * Defines a Husk-based boss mob with a boss bar that follows its health for every player tracking
 * it, plus nested event handlers that keep per-boss counters in the entity's persistent data.
 * Taking damage scales the hit down and sets two counters, "hRTR" and "abilitiesActiveTick". The
 * tick handler counts those down, regenerates health and, while abilities are active, runs a
 * 151-tick cycle that ends in a teleport to the nearest player. The attack handler drops hits
 * while "hRTR" is high and answers projectile hits by teleporting to the shooter and striking
 * back. The static attribute builder sets the base stats, though the tick handler re-sets four of
 * them.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModSounds;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class ToolBossEntity extends Husk {
	/**
	 * A single boss bar shared by all tracking players: players are added in m_6457_, removed in
	 * m_6452_, and m_8024_ refreshes its progress.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237113_((String.valueOf(ChatFormatting.YELLOW) + "Boss of Ultimate Tools") + String.valueOf(ChatFormatting.RESET)),
			BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.PROGRESS);
	/**
	 * Accepts the packet form of construction but ignores the packet, building the entity from the
	 * registered TOOL_BOSS type instead.
	 */
	public ToolBossEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HeavenBlockModEntities.TOOL_BOSS.get(), world);
	}

	public ToolBossEntity(EntityType<ToolBossEntity> type, Level world) {
		super(type, world);
		m_274367_(1.1f);
		f_21364_ = 10000;
		m_21557_(false);
		m_6593_(Component.m_237113_(String.valueOf(ChatFormatting.YELLOW) + "Thawne" + String.valueOf(ChatFormatting.RESET)));
		m_20340_(true);
		m_21530_();
		m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
		m_21409_(EquipmentSlot.MAINHAND,0f);
		m_21409_(EquipmentSlot.OFFHAND,0f);
		m_21409_(EquipmentSlot.HEAD,0f);
		m_21409_(EquipmentSlot.CHEST,0f);
		m_21409_(EquipmentSlot.LEGS,0f);
		m_21409_(EquipmentSlot.FEET,0f);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Reach for the melee goal is 4 plus the square of the value m_20205_ returns for the
		// target, so a value of 0.6 gives 4 + 0.36 = 4.36.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2d, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return (double) (4.0f + entity.m_20205_() * entity.m_20205_());
			}
		});
		// These goals are added after super's, and within each selector a lower priority number
		// wins.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public double m_6049_() {
		return -0.35d;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		this.m_9236_().m_245803_(this, this.m_20183_(), HeavenBlockModSounds.BOSS_SIGN_SFX.get(), SoundSource.MASTER, (float) 0.6, 1);
		// Health is filled to the m_21233_ value after super has run, whatever value super left.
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
		// Progress is the ratio of the two health values, so 650 of 1300 shows a half-full bar; it
		// is recomputed on each m_8024_ call.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	public static void init() {
	}

	/**
	 * The tick handler later overwrites the f_22278_ and f_22281_ entries here with 2 and 150, and
	 * re-sets both entries of 20.
	 */
	public static AttributeSupplier.Builder m_34328_() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 1300);
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		builder = builder.m_22268_(Attributes.f_22285_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 60);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 0.3);
		builder = builder.m_22268_(Attributes.f_22287_, 0);
		return builder;
	}

	@Mod.EventBusSubscriber
	public static class ToolBossEventHandler {
		@SubscribeEvent
		public void onToolBossUpdate(LivingEvent.LivingTickEvent event) {
			if (event.getEntity() instanceof ToolBossEntity) {
				if (event.getEntity().m_9236_().m_5776_()) {
					return;
				}
				if (event.getPhase() == null) {
					return;
				}
				ToolBossEntity boss = (ToolBossEntity) event.getEntity();
				// The nearest player within 23 blocks: a dedicated server has no client player
				Player nearestPlayer = boss.m_9236_().m_45930_(boss, 23);
				Level world = boss.m_9236_();
				BlockPos pos = boss.m_20183_();
				// Re-applied on every handled tick, so these base values win over the builder's
				// and over any other change made to them between ticks.
				boss.m_21051_(Attributes.f_22284_).m_22100_(20);
				boss.m_21051_(Attributes.f_22285_).m_22100_(20);
				boss.m_21051_(Attributes.f_22278_).m_22100_(2);
				boss.m_21051_(Attributes.f_22281_).m_22100_(150);
				// Gives 1 extra point every 20 ticks, but only while the value is above 1.
				if ((boss.f_19797_ % 20) == 0 && boss.m_21223_() > 1 && boss.m_6084_()) {
					boss.m_21153_(boss.m_21223_() + 1);
				}
				// "hRTR" counts down and keeps the boss's invulnerability ticks at least that high
				if (boss.getPersistentData().m_128454_("hRTR") > 0) {
					boss.getPersistentData().m_128356_("hRTR", boss.getPersistentData().m_128454_("hRTR") - 1);
				}
				// Caps hRTR at 20 in case a higher value was written; after a hit sets it to 15,
				// it reads 14, 13 and so on over the following ticks.
				if (boss.getPersistentData().m_128454_("hRTR") > 20) {
					boss.getPersistentData().m_128356_("hRTR", 20);
				}
				if (boss.f_19802_ < boss.getPersistentData().m_128454_("hRTR")) {
					boss.f_19802_ = (int) (boss.getPersistentData().m_128454_("hRTR"));
				}
				// healTick climbs from 1 to 20 and then wraps back to 0, giving one heal per 20
				// handled ticks.
				boss.getPersistentData().m_128356_("healTick",
						boss.getPersistentData().m_128454_("healTick") + 1);
				// Heals 7, clamped at the maximum: with a maximum of 1300, a health of 1295
				// becomes 1300, not 1302.
				if (boss.getPersistentData().m_128454_("healTick") == 20 && boss.m_21223_() > 1) {
					if (boss.m_21223_() + 7 < boss.m_21233_()) {
						boss.m_21153_(boss.m_21223_() + 7);
					} else {
						boss.m_21153_(boss.m_21233_());
					}
				}
				// Uses >= rather than == so that a value already above 20 is reset as well.
				if (boss.getPersistentData().m_128454_("healTick") >= 20) {
					boss.getPersistentData().m_128356_("healTick", 0);
				}
				// Drops on every tick and can go below zero; a hit resets it to 801, so the
				// abilities stay active for the next 800 ticks.
				boss.getPersistentData().m_128356_("abilitiesActiveTick",
						boss.getPersistentData().m_128454_("abilitiesActiveTick") - 1);
				if (boss.getPersistentData().m_128454_("abilitiesActiveTick") > 0) {
					// distanceShortener runs in cycles of 151: a warning sound at 150, then the
					// teleport and a +23 heal at 151, then back to 0. Starting from 0, 800 active
					// ticks hold five full cycles (755 ticks).
					boss.getPersistentData().m_128356_("distanceShortener",
							boss.getPersistentData().m_128454_("distanceShortener") + 1);
					if (boss.getPersistentData().m_128454_("distanceShortener") == 150) {
						// Both steps need a player within 23 blocks with the same m_6042_ value;
						// the warning plays at 0.38 instead of 1 when that player is 9 or closer.
						if (nearestPlayer != null && boss.m_20270_(nearestPlayer) <= 23 && boss.m_9236_().m_6042_() == nearestPlayer.m_9236_().m_6042_()) {
							if (boss.m_20270_(nearestPlayer) <= 9) {
								world.m_245803_(boss, pos, HeavenBlockModSounds.DISTANCE_SHORTEN_ALT_SFX.get(), boss.m_5720_(), (float) 0.38, 1);
							} else {
								world.m_245803_(boss, pos, HeavenBlockModSounds.DISTANCE_SHORTEN_ALT_SFX.get(), boss.m_5720_(), 1, 1);
							}
						}
					}
					if (boss.getPersistentData().m_128454_("distanceShortener") == 151) {
						if (nearestPlayer != null && boss.m_20270_(nearestPlayer) <= 23 && boss.m_9236_().m_6042_() == nearestPlayer.m_9236_().m_6042_()) {
							// Moves the boss onto the player, then also runs the tp command from a
							// command source derived from the boss, aimed at the nearest player
							// within 23.
							boss.m_6021_(nearestPlayer.m_20185_(), nearestPlayer.m_20186_(), nearestPlayer.m_20189_());
							world.m_7654_().m_129892_().m_230957_(boss.m_20203_().m_81324_().m_81325_(4).m_81348_(boss.m_20182_()),
									"tp @s @p[limit=1,distance=..23]");
						}
						// This +23 heal happens at 151 even when no player qualified for the
						// teleport.
						if (boss.m_21223_() > 1) {
							if (boss.m_21223_() + 23 < boss.m_21233_()) {
								boss.m_21153_(boss.m_21223_() + 23);
							} else {
								boss.m_21153_(boss.m_21233_());
							}
						}
					}
					if (boss.getPersistentData().m_128454_("distanceShortener") > 150) {
						boss.getPersistentData().m_128356_("distanceShortener", 0);
					}
				}
			}
		}

		@SubscribeEvent
		public void onToolBossBeingAttacked(LivingAttackEvent event) {
			if (event.getEntity() instanceof ToolBossEntity) {
				ToolBossEntity boss = (ToolBossEntity) event.getEntity();
				BlockPos pos = boss.m_20183_();
				Level world = boss.m_9236_();

				// Cancels while hRTR is 11 or more; a hit sets it to 15 and each tick lowers it by
				// 1, so attacks are dropped while it counts down from 15 to 11.
				if (boss.getPersistentData().m_128454_("hRTR") - 10 > 0) {
					event.setCanceled(true);
				}

				// Projectiles never hurt the boss; it teleports to the shooter and strikes back instead
				if (event.getSource().m_7640_()instanceof Projectile) {
					event.setCanceled(true);
				}
				// The counter needs a living shooter and a health above the incoming amount; pos
				// was read before the move, so the sound is given the spot the boss left.
				if (event.getSource().m_7640_()instanceof Projectile && boss.m_21223_() > event.getAmount() && event.getSource().m_7639_() != null && event.getSource().m_7639_() instanceof LivingEntity) {
					LivingEntity src = (LivingEntity) event.getSource().m_7639_();
					boss.m_6021_(src.m_20185_(), src.m_20186_(), src.m_20189_());
					boss.m_6034_(src.m_20185_(), src.m_20186_(), src.m_20189_());
					world.m_245803_(boss, pos, HeavenBlockModSounds.DISTANCE_SHORTEN_ALT_SFX.get(), boss.m_5720_(), (float) 0.6, 1);
					// Deals 70 through a damage source built from the boss, then applies two
					// effects lasting 60 and 40 ticks at amplifiers 5 and 2.
					src.m_6469_(boss.m_269291_().m_269333_(boss), 70);
					src.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 5));
					src.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 2));
				}
			}
		}

		@SubscribeEvent
		public void onToolBossDamage(LivingHurtEvent event) {
			if (event.getEntity() instanceof ToolBossEntity) {
				// Scaling, capping, then scaling again limits a hit to 18: 40 becomes 28, is
				// capped to 20, then becomes 18, while 10 becomes 7 and then 6.3.
				event.setAmount(event.getAmount() * 0.7f);
				if (event.getAmount() > 20) {
					event.setAmount(20);
				}
				event.setAmount(event.getAmount() * 0.9f);
				ToolBossEntity boss = (ToolBossEntity) event.getEntity();
				// Each hit that reaches this point restarts both the hRTR window and the 800-tick
				// ability phase.
				boss.getPersistentData().m_128356_("hRTR", 15);
				boss.getPersistentData().m_128356_("abilitiesActiveTick", 801);
			}
		}
	}
}
