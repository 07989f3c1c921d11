/*
 * Defines a single-stack item whose m_7203_ spawns a SteelBulletEntity for players whose
 * persistent data has isAdvancedGoldenSpinUser or whom HebiumItem.abilityHandler reports in
 * ultimate armor. When world.m_5776_() is false and either condition holds, the bullet is aimed
 * along m_20252_(1) with arguments 6f and 0, configured, added to the world with a sound, and
 * SUCCESS is returned; otherwise the result is PASS. Both the left-click and hit callbacks set the
 * target's "inSpinDamage" flag, but only onLeftClickEntity applies 1.0 damage.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.entity.SteelBulletEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

public class HebiumBallItem extends Item {
    public HebiumBallItem() {
        super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
    }

    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.BOW;
    }

    public int m_8105_(ItemStack itemstack) {
        return 1;
    }

    /**
     * The bullet is built and the swing calls run before the permission check. A player who fails
     * it still swings and gets PASS, and the unspawned bullet is discarded.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        SteelBulletEntity entityarrow = new SteelBulletEntity(HeavenBlockModEntities.STEEL_BULLET.get(), entity, world);
        entity.m_6674_(hand);
        super.onEntitySwing(itemstack, entity);
        if (!world.m_5776_() && (entity.getPersistentData().m_128471_("isAdvancedGoldenSpinUser") || HebiumItem.abilityHandler.isInUltimateArmor(entity))) {
            // m_20252_(1) is evaluated three times, once for each of the x, y and z components.
            entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, 6f, 0);
            entityarrow.m_20225_(true);
            entityarrow.m_36762_(true);
            entityarrow.m_36781_(32767f);
            entityarrow.m_36735_(1);
            entityarrow.m_20254_(100);
            world.m_7967_(entityarrow);
            // The pitch is 1 / (r * 0.5 + 1) + 0.809017, where r comes from m_188501_ on a fresh
            // RandomSource. For example, r = 0 gives 1.809017 and r = 0.5 gives 0.8 + 0.809017 =
            // 1.609017.
            world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.PLAYERS, 1, (1 / (RandomSource.m_216327_().m_188501_() * 0.5f + 1)) + 0.809017f);
            return new InteractionResultHolder(InteractionResult.SUCCESS, entity.m_21120_(hand));
        }
        return new InteractionResultHolder(InteractionResult.PASS, entity.m_21120_(hand));
    }
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player attacker, Entity target) {
        // The source is rebuilt on every left-click from the attacker's level registry access,
        // with the attacker as the causing entity.
        DamageSource ultimate = new DamageSource(attacker.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_286979_), attacker);
        if(target instanceof LivingEntity){
            target.getPersistentData().m_128379_("inSpinDamage", true);
            ((LivingEntity)target).m_6469_(ultimate, 1.0f);
            // super.m_7579_ reaches Item's version, not this class's override, so the flag-setting
            // code below does not run again here.
            super.m_7579_(stack, (LivingEntity) target, attacker);
        }
        // Returning false lets Forge continue the normal left-click attack after this extra
        // damage.
        return false;
    }
    @Override
    public boolean m_7579_(ItemStack me, LivingEntity victim, LivingEntity hitter) {
        // For player hitters, this sets the flag and calls Item's onLeftClickEntity through super,
        // not this class's override. So no extra 1.0 damage is applied on this path.
        if (hitter instanceof Player) {
            victim.getPersistentData().m_128379_("inSpinDamage", true);
            super.onLeftClickEntity(me, (Player) hitter, victim);
        }
        return true;
    }
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        MinecraftForge.EVENT_BUS.start();
        super.m_6883_(itemstack, world, entity, slot, selected);
    }
}
