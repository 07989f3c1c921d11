/*
 * Defines a four-piece armor set that shares one armor material, plus event handlers that give
 * bonuses only while all four pieces are worn. On each inventory tick, a worn piece raises certain
 * enchantments from level 4, or from 3 for one of them, to 5. The handlers cut incoming damage,
 * heal on hits and on a tick timer, and top up food values. They can also cancel a death when
 * health just before the attack was close to max. Per-player state lives in the player's
 * persistent data, and the health recorded in the attack event is read back in the death event, so
 * the attack must be seen first.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Abstract base for the four pieces. Each subclass only passes its armor type and picks a texture,
 * while the material, the tick hook and the static player-data helpers are shared.
 */
public abstract class MetalizedSkeletalItem extends ArmorItem {

    //初期が0
    // Kept in each wearer's own data: one item instance serves every player
    public static boolean isGetRekt(Player player) {
        return player.getPersistentData().m_128471_("getRekt");
    }
    /**
     * Written through setRekt, which only stores the value while the full set is worn.
     */
    public static void setGetRekt(Player player, boolean bool) {
        player.getPersistentData().m_128379_("getRekt", bool);
    }

    /**
     * Takes a boxed Float, so a null argument fails when it is unboxed for storage.
     */
    public static void setPrevHealth(Player player, Float prevHe){
        player.getPersistentData().m_128350_("prevHealth", prevHe);
    }
    public static float getPrevHealth(Player player){
        // Returns 0 when no attack has been recorded yet, so onDeath cannot rescue a player before
        // one has been recorded.
        return player.getPersistentData().m_128457_("prevHealth");
    }

    public MetalizedSkeletalItem(ArmorItem.Type slot, Item.Properties properties) {
        super(new ArmorMaterial() {
            @Override
            public String m_6082_() { return "metalized_skeletal"; }

            @Override
            public int m_266425_(ArmorItem.Type slot) {
                // An index from 0 to 3 from the slot picks a base value, which is multiplied by
                // 262. For example, index 2 gives 17 * 262 = 4454.
                return new int[]{14, 16, 17, 15}[slot.m_266308_().m_20749_()] *262;
            }

            @Override
            public int m_7366_(ArmorItem.Type slot) {
                // The same index picks from this table with no multiplier, so index 1 gives 6.
                return new int[]{2, 6, 7, 2}[slot.m_266308_().m_20749_()];
            }

            @Override
            public int m_6646_() {
                return 25;
            }

            @Override
            public SoundEvent m_7344_() {
                return ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("entity.skeleton.ambient"));
            }

            @Override
            public Ingredient m_6230_() {
                // Any one of the three listed stacks matches this ingredient.
                return Ingredient.m_43927_(new ItemStack(Blocks.f_50453_)
                        ,  new ItemStack(HeavenBlockModItems.METALIZED_SKELETAL_INGOT.get()) //骨らしい金属のインゴット
                        , new ItemStack(Items.f_42416_)   //鉄のインゴット
                );
            }

            @Override
            public float m_6651_() {
                return 2;
            }

            @Override
            public float m_6649_() {
                return 0.03f;
            }

        }, slot, properties);
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {


       // For an integer level, below 5 and above 3 means exactly 4. Levels 0 to 3 and 5 or more
       // are left alone, so once a level reaches 5 this block no longer fires.
       if ( EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) < 5
                &&   EnchantmentHelper.m_44843_(Enchantments.f_44965_, itemstack) >3 ) {
           // The level is first set on the stack. Then the stack's enchantment map is read and
           // written back, and the superclass hook runs inside each block that fires.
           itemstack.m_41663_(Enchantments.f_44965_, 5);
           EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44965_, 5);
           EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
           super.m_6883_(itemstack, world, entity, slot, selected);
       }

        if ( EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) <5
                && EnchantmentHelper.m_44843_(Enchantments.f_44966_, itemstack) >3 ) {
           itemstack.m_41663_(Enchantments.f_44966_, 5);
           EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44966_, 5);
           EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
           super.m_6883_(itemstack, world, entity, slot, selected);
       }

        if (EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) < 5
                && EnchantmentHelper.m_44843_(Enchantments.f_44968_, itemstack) >3) {
           itemstack.m_41663_(Enchantments.f_44968_, 5);
           EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44968_, 5);
           EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
           super.m_6883_(itemstack, world, entity, slot, selected);

       }

        if ( EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) < 5
                && EnchantmentHelper.m_44843_(Enchantments.f_44967_, itemstack) >3) {
           itemstack.m_41663_(Enchantments.f_44967_, 5);
           EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44967_, 5);
           EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
           super.m_6883_(itemstack, world, entity, slot, selected);

       }

        if ( EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) < 5
                &&  EnchantmentHelper.m_44843_(Enchantments.f_44969_, itemstack) >3 ) {
           itemstack.m_41663_(Enchantments.f_44969_, 5);
           EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44969_, 5);
           EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
           super.m_6883_(itemstack, world, entity, slot, selected);
       }

        // This last enchantment also accepts level 3, so both 3 and 4 jump to 5.
        if (EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) < 5
                && EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemstack) >2) {
           itemstack.m_41663_(Enchantments.f_44986_, 5);
           EnchantmentHelper.m_44831_(itemstack).put(Enchantments.f_44986_, 5);
           EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(itemstack), itemstack);
           super.m_6883_(itemstack, world, entity, slot, selected);
       }
        // Runs on every tick, whether or not any enchantment was raised.
        super.m_6883_(itemstack, world, entity, slot, selected);
    }

    /**
     * The helmet, chestplate and boots point at the first texture layer.
     */
    public static class Helmet extends MetalizedSkeletalItem {
        public Helmet() {
            super(ArmorItem.Type.HELMET, new Item.Properties());
        }

        @Override
        public String getArmorTexture(ItemStack armorStack, Entity entity, EquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/metalized_skeletal__layer_1.png";
        }

    }

    public static class Chestplate extends MetalizedSkeletalItem {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
        }

        @Override
        public String getArmorTexture(ItemStack armorStack, Entity entity, EquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/metalized_skeletal__layer_1.png";
        }

    }

    public static class Leggings extends MetalizedSkeletalItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties());
        }

        @Override
        public String getArmorTexture(ItemStack armorStack, Entity entity, EquipmentSlot slot, String type) {
            // The leggings are the only piece drawn from the second texture layer.
            return "heaven_block:textures/models/armor/metalized_skeletal__layer_2.png";
        }

    }

    public static class Boots extends MetalizedSkeletalItem {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Item.Properties());
        }

        @Override
        public String getArmorTexture(ItemStack armorStack, Entity entity, EquipmentSlot slot, String type) {
            return "heaven_block:textures/models/armor/metalized_skeletal__layer_1.png";
        }

    }

    /**
     * Each handler checks for the full set on the player itself, so it sees every player event and
     * does nothing when a piece is missing.
     */
    @Mod.EventBusSubscriber(modid="heaven_block")
    public static class skeletalAbilityHandler{
       /*特殊能力
       全部位被ダメ10%軽減
       一秒ごとにHPが回復0.5
        */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onGetHurt(LivingHurtEvent event) {
            //設定不要
            if (!(event.getEntity() instanceof Player)) {
                return;
            }

            //被ダメ10%軽減、ライフが40%以上あるときに回復
            if (event.getEntity() instanceof Player) {
                Player player = (Player) event.getEntity();
                if (isInSkeletalArmor(player)) {
                    // Highest priority scales the damage before lower-priority handlers see it.
                    // For example, 10 becomes 9.
                    event.setAmount(event.getAmount() * 0.9f);
                    // With max health 20 the threshold is 8. A hit taken at 8 or more health also
                    // restores 1 health, on top of the reduced damage that is still to be applied.
                    if(player.m_21223_() >= player.m_21233_() * 0.4){
                        player.m_21153_(player.m_21223_() + 1.0f);
                    }
                }
            }
        }

        //二秒ごとに回復効果
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            Player player = event.player;

            // Only the END phase is handled, so each tick's work runs once rather than in both
            // phases.
            if (event.phase == TickEvent.Phase.END && isInSkeletalArmor(player) ) {

                //フルサポのスケルトン補正,ライフが増える
                if (player.m_21223_() > 0.0 && player.f_19797_ % 40 ==0) {
                    // The health > 0 guard keeps a dead player from being healed. The tick counter
                    // must be an exact multiple of 40.
                    player.m_21153_(player.m_21223_() + 1.0f);
                }
                //十秒ごとに満腹度と隠し満腹度を1ずつ回復
                if (player.f_19797_ % 200 ==0) {
                    // Each value rises by 1 only while it is below 20, so 19 becomes 20 and 20
                    // stays at 20.
                    if (player.m_36324_().m_38702_() < 20)
                        player.m_36324_().m_38705_(player.m_36324_().m_38702_() +1);
                    if (player.m_36324_().m_38722_() < 20)
                        player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 1);
                }
            }
        }

        //受け止めでの被ダメ直前記録
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onAttack(LivingAttackEvent event) {
            if(event.getEntity() instanceof Player) {
                Player player = (Player) event.getEntity();
                if (isInSkeletalArmor(player)){
                    // Records health before the damage lands, and onDeath later compares this
                    // value with max health.
                    setPreHealth(player, player.m_21223_());
                }
            }
        }
        //受け止め（死亡キャンセル）
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof Player) {
                Player player = (Player) event.getEntity();
                // The rescue is skipped while the ring check passes or while the getRekt flag is
                // set.
                if (isInSkeletalArmor(player) && !ObaHebiumRingItem.ObaHebun.ringOn(player)) {
                    if(isGetRekt(player) == false ){
                        // Example with max health 20: a recorded 19.5 gives 20.5 >= 20, so the
                        // death is cancelled and health is set to 1. A recorded 18 gives 19, so
                        // the player dies. A max health of 19 or less never qualifies.
                        if(getPrevHealth(player) + 1.0f >= player.m_21233_() && player.m_21233_() > 19){
                            player.m_21153_(1.0f);
                            // Cancelling the event keeps the player alive at the health set on the
                            // line above.
                            event.setCanceled(true);
                        }
                    }

                }
            }
        }

        /**
         * Writes only while the full set is worn; otherwise the call has no effect and the stored
         * flag keeps its old value.
         */
        public static void setRekt(Player player, boolean dis){
            if( isInSkeletalArmor(player)){
                setGetRekt(player, dis);
            }
        }

        /**
         * As with setRekt, a player without the full set keeps the previously stored health.
         */
        public static void setPreHealth(Player player, Float prevHe){
            if( isInSkeletalArmor(player)){
                setPrevHealth(player, prevHe);
            }
        }

        //装備しているかどうかのチェック、メソッド化
        public static boolean isInSkeletalArmor(Player player){
            // Armor slots 3, 2, 1 and 0 must hold the helmet, chestplate, leggings and boots
            // items, in that order. An empty slot or any other item in a slot gives false. Only
            // the item type is compared, not damage or enchantments.
            if (player.m_150109_().m_36052_(3).m_41720_()== HeavenBlockModItems.METALIZED_SKELETAL_HELMET.get()
                    && (player.m_150109_().m_36052_(2).m_41720_())==HeavenBlockModItems.METALIZED_SKELETAL_CHESTPLATE.get()
                    && (player.m_150109_().m_36052_(1).m_41720_())==HeavenBlockModItems.METALIZED_SKELETAL_LEGGINGS.get()
                    && (player.m_150109_().m_36052_(0).m_41720_())==HeavenBlockModItems.METALIZED_SKELETAL_BOOTS.get()){

                return true;
            }
            else return false;
        }
    }
}
