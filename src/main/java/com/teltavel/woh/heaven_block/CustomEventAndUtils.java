package com.teltavel.woh.heaven_block;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.teltavel.woh.heaven_block.block.SoDenseCoalBlock;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModBlocks;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.item.HebiumItem;
import com.teltavel.woh.heaven_block.item.HebiumPaxelItem;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.MetalizedSkeletalItem;
import com.teltavel.woh.heaven_block.item.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.WitherizedDiamondItem;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Subscribed on the MOD bus, so of this outer class only init receives events; the nested classes
 * carry their own Forge-bus subscriptions.
 */
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CustomEventAndUtils
{
	
    /**
     * Decides by item type alone, through m_41720_(), whether a stack is pulled out of a dying
     * player's drops; stack size and tag data play no part. It accepts every item shouldProtect
     * accepts, plus COMBAT_CANE, the creative variants and all METALIZED_SKELETAL and
     * WITHERIZED_DIAMOND gear and ingots, so an item added to only one of the two lists is kept on
     * death but not covered when tossed, or the reverse.
     */
    public static boolean shouldKeepOnDeath(ItemStack item){
    
    //List of protected items against being lost upon death
    
    
                    if (item.m_41720_() == HeavenBlockModItems.COMBAT_CANE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.FLAWLESS_AJA.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.STONE_MASK.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.CREATIVE_SPINNING_HEBIUM.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.CREATIVE_STONE_MASK.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get())
                        return true;

                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_AXE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_AXE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_AXE.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_PICKAXE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_PICKAXE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_PICKAXE.get())
                        return true;
                   
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SHOVEL.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SHOVEL.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_SHOVEL.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_HOE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_HOE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_HOE.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_SWORD.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_PAXEL.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_PAXEL.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_PAXEL.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_HELMET.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_HELMET.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_HELMET.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_CHESTPLATE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_CHESTPLATE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_CHESTPLATE.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_LEGGINGS.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_LEGGINGS.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_LEGGINGS.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_BOOTS.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_BOOTS.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_BOOTS.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.DUPLICATOR.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.OBA_HEBIUM_RING.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.RING_POWER_SOURCE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.SPINNING_HEBIUM.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.ARMOR_TROPHY.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.SWORD_TROPHY.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.TOOL_BOSS_SOUL_CORE.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.DIAVOLO_SOUL_CORE.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.METALIZED_SKELETAL_INGOT.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.WITHERIZED_DIAMOND_INGOT.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.ARTIFICIAL_BEDROCK_INGOT.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get())
                        return true;
                    
                    else if (item.m_41720_() == HeavenBlockModItems.SUPREME_STICK.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.RAW_HEBIUM_BLOCK.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_INGOT.get())
                        return true;
                    else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_BLOCK.get())
                        return true;
    		
    		else return false;
    }
    
    /**
     * Chooses the item types that onPlayerDropItem covers after a toss; every entry here also
     * appears in shouldKeepOnDeath, which additionally holds COMBAT_CANE, the creative items and
     * the METALIZED_SKELETAL and WITHERIZED_DIAMOND entries. Any unlisted item falls through to
     * false.
     */
    public static boolean shouldProtect(ItemStack item){
        
        
        if (item.m_41720_() == HeavenBlockModItems.FLAWLESS_AJA.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.STONE_MASK.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get())
            return true;
        
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_AXE.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_PICKAXE.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_SHOVEL.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_HOE.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_SWORD.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_PAXEL.get())
            return true;
        
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_HELMET.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_CHESTPLATE.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_LEGGINGS.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_BOOTS.get())
            return true;
        
        else if (item.m_41720_() == HeavenBlockModItems.DUPLICATOR.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.OBA_HEBIUM_RING.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.RING_POWER_SOURCE.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.SPINNING_HEBIUM.get())
            return true;
        
        else if (item.m_41720_() == HeavenBlockModItems.ARMOR_TROPHY.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.SWORD_TROPHY.get())
            return true;
        
        else if (item.m_41720_() == HeavenBlockModItems.TOOL_BOSS_SOUL_CORE.get())
            return true;

        else if (item.m_41720_() == HeavenBlockModItems.DIAVOLO_SOUL_CORE.get())
            return true;
        
        else if (item.m_41720_() == HeavenBlockModItems.ARTIFICIAL_BEDROCK_INGOT.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get())
            return true;
        
        else if (item.m_41720_() == HeavenBlockModItems.SUPREME_STICK.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.RAW_HEBIUM_BLOCK.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_INGOT.get())
            return true;
        else if (item.m_41720_() == HeavenBlockModItems.HEBIUM_BLOCK.get())
            return true;
        
        else return false;
}
    
    private final static String[] theUnrelatedString = {"Author: Sam Example (AKA SampleMC, Sampler, Smp42, S_Smp)", 
    		"CurseForge Profile: https://www.curseforge.com/members/sample_user", 
    		"Minecraft Account UUID (in 2024): 00000000-0000-0000-0000-000000000000", 
    		"YouTube Channel: youtube.com/@SampleUser || youtube.com/channel/UC0000000000000000000000",
    		"Software used: MCreator (for element creation), Eclipse 2023.6 (for IDE)"};
    
    /**
     * Attributes whose bounds init rewrites once at common setup; membership matters, not order,
     * since f_22276_ is picked out by identity rather than by position.
     */
    public static final Attribute[] ATTRIBUTES = { 
    		Attributes.f_22276_, 
    		Attributes.f_22277_, 
    		Attributes.f_22278_, 
    		Attributes.f_22279_, 
    		Attributes.f_22280_, 
    		Attributes.f_22281_, 
    		Attributes.f_22283_, 
    		Attributes.f_22284_, 
    		Attributes.f_22285_, 
    		Attributes.f_22286_, 
    		Attributes.f_22282_, 
    		Attributes.f_22288_, 
    		Attributes.f_22287_
    		};
    
		/**
		 * Runs once on the mod bus at HIGHEST priority during common setup; it changes attribute
		 * objects shared by every entity in the game, then registers the instance handlers on the
		 * Forge bus.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void init(FMLCommonSetupEvent event){
			
			MinecraftForge.EVENT_BUS.start();
			for (Attribute attribute: ATTRIBUTES) {
				// f_22276_ gets f_22307_ = 0 and f_22308_ = 256 * 256 = 65536; the cast relies on
				// it being a RangedAttribute, which the else branch does not need.
				if (attribute == Attributes.f_22276_) {
					((RangedAttribute)attribute).f_22307_ = 0D;
					((RangedAttribute)attribute).f_22308_ = 256D * 256D;
				}
				else if (attribute instanceof  RangedAttribute ra) {
					// Every other RangedAttribute in the array gets the long extremes, which as
					// doubles are about -9.22e18 and 9.22e18; an entry of another Attribute type
					// is left as it is.
					ra.f_22307_ = Long.MIN_VALUE;
					ra.f_22308_ = Long.MAX_VALUE;
				}
			}
			
        	// register on an instance subscribes its non-static @SubscribeEvent methods, so the
        	// instance handlers of MobEvents and JoJoReferencedEvents arrive here, while their
        	// static handlers arrive through @Mod.EventBusSubscriber on each nested class.
        	MinecraftForge.EVENT_BUS.register(new MobEvents());
        	MinecraftForge.EVENT_BUS.register(new JoJoReferencedEvents());
        	MinecraftForge.EVENT_BUS.register(new MetalizedSkeletalItem.skeletalAbilityHandler());
        	MinecraftForge.EVENT_BUS.register(new WitherizedDiamondItem.witherizedAbilityHandler());
        	MinecraftForge.EVENT_BUS.register(new HebiumItem.abilityHandler());
        	MinecraftForge.EVENT_BUS.register(new HebiumSwordItem.SwordUtils());
        	MinecraftForge.EVENT_BUS.register(new HebiumPaxelItem.PaxelUtils());
        	MinecraftForge.EVENT_BUS.register(new ObaHebiumRingItem.ObaHebun());
        	MinecraftForge.EVENT_BUS.register(new ArmorGuardianEntity.ArmorGuardianEventHandler());
        	MinecraftForge.EVENT_BUS.register(new SwordGuardianEntity.SwordGuardianEventHandler());
        	MinecraftForge.EVENT_BUS.register(new ToolBossEntity.ToolBossEventHandler());
        	MinecraftForge.EVENT_BUS.register(new BattleBossEntity.BattleBossEventHandler());
        	MinecraftForge.EVENT_BUS.register(new SoDenseCoalBlock.HeavenBlockModFuels());
    		
    		
		}
		
		@Mod.EventBusSubscriber
		public static class ForgeBusEvents {
			@SubscribeEvent
			public static void serverLoad(ServerStartingEvent event) {
			}
			@SubscribeEvent
			public static void clientLoad(FMLClientSetupEvent event) {
			}
		}
        
        /**
         * Combat, death, loot and toss handlers: boss fights scaled by difficulty and by each
         * boss's m_6162_() flag, loot appended to LivingDropsEvent, and the keep-on-death store
         * shared by retrievalEvent and itemTransferEvent.
         */
        @Mod.EventBusSubscriber
        public static class MobEvents {

            // Each player's kept items, by JoJoReferencedEvents.playerKey, until that player respawns
            public static Map<String, List<ItemStack>> drops = Maps.newHashMap();

            /**
             * HIGH priority makes the kept stacks leave the drop collection before listeners of
             * lower priority see it. Only players pass the check; every drop that
             * shouldKeepOnDeath accepts is taken out of the event, so it is not spawned in the
             * world, and its stack is appended to the player's list in drops.
             */
            @SubscribeEvent(priority = EventPriority.HIGH)
            public static void retrievalEvent(LivingDropsEvent ev) {
                if (ev.getEntity() instanceof Player player) { // use pattern match
                    Collection<ItemEntity> drops = ev.getDrops();
                    List<ItemEntity> toRemove = Lists.newArrayList(); // prevent concurrent modifications
                    boolean shouldKeep;
        
                    for (ItemEntity drop : drops) {
                        ItemStack itemstack = drop.m_32055_();
                        shouldKeep = shouldKeepOnDeath(itemstack);
      
                        if (shouldKeep) {
                            toRemove.add(drop);
                            // computeIfAbsent creates the list on the first kept stack, so a
                            // player with nothing kept gets no map entry; repeated calls for one
                            // key append to the same list.
                            MobEvents.drops.computeIfAbsent(JoJoReferencedEvents.playerKey(player), key -> Lists.newArrayList()).add(drop.m_32055_());
                        }
        
                    }

                    // remove leftovers outside loop
                    toRemove.forEach(dropItem -> drops.remove(dropItem));
                }
            }

            // prevent loss of items problem
            @SubscribeEvent
            public static void itemTransferEvent(PlayerEvent.Clone ev) {
                // Only a death clone restores items; a clone with isWasDeath() false leaves any
                // stored list in the map.
                if (ev.isWasDeath()) {
                    Inventory inv = ev.getEntity().m_150109_();
                    // remove both fetches and clears the entry, so each stored list is handed back
                    // once; the key only matches because retrievalEvent built it with the same
                    // JoJoReferencedEvents.playerKey call.
                    List<ItemStack> kept = MobEvents.drops.remove(JoJoReferencedEvents.playerKey(ev.getEntity()));
                    if (kept == null) return;
                    
                    for (ItemStack i : kept) {
                    		
                    	inv.m_36054_(i);
                    	
                    }
                }
            }
    		
    		@SubscribeEvent
    		public void joinWorld(EntityJoinLevelEvent event) {
    			if (event.getEntity() instanceof Player) {
    				MinecraftForge.EVENT_BUS.start();
    			}
    		}
    		
    		/**
    		 * When a player killed by a BattleBossEntity is neither in ultimate armor nor covered
    		 * by an active ring, the boss gains health: 500 on HARD, 100 on NORMAL while
    		 * boss.m_6162_() is false, and 50 on EASY only if that flag is false, the boss is
    		 * above half of m_21233_() and its level's m_46461_() is false. Example on EASY: a
    		 * boss at 600 of 1000 goes to 650.
    		 */
    		@SubscribeEvent
            public void onPlayerDeath(LivingDeathEvent event) {
    			if (!(event.getEntity() instanceof Player)) {
    				return;
    			}
    			
    			if (event.getEntity() instanceof Player) {
    				Player player = (Player) event.getEntity();
    				
    				String key = ObaHebiumRingItem.ObaHebun.playerKey(player);
                    
                    // The ring only counts when its key is in getPlayersActivatedRing() and
                    // ringOn(player) also holds; either alone does not exempt the player.
                    if (!HebiumItem.abilityHandler.isInUltimateArmor(player) && !(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) && ObaHebiumRingItem.ObaHebun.ringOn(player))) {
                    
                    	if (event.getSource().m_7639_() instanceof BattleBossEntity) {
                    		BattleBossEntity boss = ((BattleBossEntity) event.getSource().m_7639_());
                    
                    		if (player.m_9236_().m_46791_() == Difficulty.HARD) {
    							boss.m_21153_(boss.m_21223_() + 500F);
    						}
        					if (player.m_9236_().m_46791_() == Difficulty.NORMAL && !boss.m_6162_()) {
        						boss.m_21153_(boss.m_21223_() + 100F);
        					}
        					if (player.m_9236_().m_46791_() == Difficulty.EASY && !boss.m_6162_() && boss.m_21223_() > (boss.m_21233_() / 2F) && !boss.m_9236_().m_46461_()) {
        						boss.m_21153_(boss.m_21223_() + 50F);
        					}
        					
        				}
                    }
    			}
            }
    		
    		/**
    		 * For a non-player hurt by a BattleBossEntity: on HARD, with boss.m_6162_() false,
    		 * m_21223_ is set to 0 at once; in every difficulty the entity then gets m_21219_(),
    		 * f_19802_ = 0, f_19615_ for 200 ticks at amplifier 2 (level III) and m_20254_(10).
    		 * Players are handled by the player-specific methods instead.
    		 */
    		@SubscribeEvent
    		public void onEntityGetHurt1(LivingHurtEvent event) {
    			if (event.getEntity() instanceof Player) {
    				return;
    			}
    		
    			if (event.getEntity() instanceof LivingEntity && event.getSource().m_7639_() instanceof BattleBossEntity) {
    				LivingEntity entity = event.getEntity();
    				BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
    				
    				if (entity.m_9236_().m_46791_() == Difficulty.HARD && !boss.m_6162_()) {
						entity.m_21153_(0);
					}
    				
    				entity.m_21219_();
    				entity.f_19802_ = 0;
    				
    				entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 2, false, false));
    				
    				
    				entity.m_20254_(10);
    			}
    		}
    		/**
    		 * Scales damage by the attacker for every hurt entity, players included. A
    		 * BattleBossEntity whose persistent damageSkipper long has reached 915 multiplies the
    		 * amount by 1.62, so 10 becomes 16.2; on HARD a BattleBossEntity then replaces the
    		 * amount with positive infinity, and a ToolBossEntity doubles it.
    		 */
    		@SubscribeEvent
    		public void onEntityGetHurt2(LivingHurtEvent event) {
    			LivingEntity entity = event.getEntity();
    			if (event.getSource().m_7639_() instanceof BattleBossEntity && event.getSource().m_7639_().getPersistentData().m_128454_("damageSkipper") >= 915L) {
    				event.setAmount(event.getAmount() * 1.62F);
    			}
    			if (entity.m_9236_().m_46791_() == Difficulty.HARD) {
    				if (event.getSource().m_7639_() instanceof BattleBossEntity) {
    					event.setAmount(Float.POSITIVE_INFINITY);
    				}
    				if (event.getSource().m_7639_() instanceof ToolBossEntity) {
    					event.setAmount(event.getAmount() * 2F);
					}
				}
    		}
    		
    		/**
    		 * Non-player targets of a BattleBossEntity are hit before the attack resolves:
    		 * m_7911_(0), 50 taken off m_21223_ unless EASY, then a separate 200-point m_6469_
    		 * hit. The nested hits use a source built with no reference to the boss, so they do
    		 * not match this branch again.
    		 */
    		@SubscribeEvent
    		public void onLivingAttacked(LivingAttackEvent event) {
    			if (event.getEntity() instanceof Player) {
    				return;
    			}
    			
    			if (event.getEntity() instanceof LivingEntity && event.getSource().m_7639_()  instanceof BattleBossEntity) {
    				BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
    				LivingEntity entity = event.getEntity();
    				
    				entity.m_7911_(0.0F);
    				

    				if (entity.m_9236_().m_46791_() != Difficulty.EASY) {
    					entity.m_21153_(entity.m_21223_() - 50F);
    				}
    				event.getEntity().m_6469_(event.getEntity().m_9236_().m_269111_().m_287172_(), 200.0F);
    				
    				// On HARD with boss.m_6162_() false, an infinite hit, m_6667_ and both values
    				// forced to 0 follow.
    				if (entity.m_9236_().m_46791_() == Difficulty.HARD && !boss.m_6162_()) {
    					entity.m_6469_(entity.m_269291_().m_287172_(), Float.POSITIVE_INFINITY);
						entity.m_6667_(entity.m_269291_().m_287172_());
						entity.m_21153_(0F);
						entity.m_7911_(0.0F);
					}
    				
    				// The same m_21219_, f_19615_ effect, m_20254_(10) and f_19802_ reset that
    				// onEntityGetHurt1 applies come here too, so an attack that goes on to the
    				// hurt stage applies them twice.
    				event.getEntity().m_21219_();
    				event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, 2, false, false));
    				
    				
    				event.getEntity().m_20254_(10);
    				event.getEntity().f_19802_ = 0;
    			}
    		}
    		
    		// Before onPlayerBeingAttacked2: the bus keeps no order among listeners of one priority
    		@SubscribeEvent(priority = EventPriority.HIGH)
    		public void onPlayerBeingAttacked1(LivingAttackEvent event) {
    			// Players only. Holding RING_POWER_SOURCE in the main hand cancels the attack, yet
    			// the steps below still run and may still change health and attributes.
    			if (!(event.getEntity() instanceof Player)) {
    				return;
    			}
    			if (event.getEntity() instanceof Player) {
    				Player player = (Player) event.getEntity();
    				
    				String key = ObaHebiumRingItem.ObaHebun.playerKey(player);
                    
                    if (player.m_21205_().m_41720_() == HeavenBlockModItems.RING_POWER_SOURCE.get()) {
                        event.setCanceled(true);
                    }
                    
                    
    				// Players in ultimate armor, or whose activated ring ringOn confirms, skip
    				// every BattleBossEntity effect here; the extra hits in onPlayerBeingAttacked2
    				// have no such exemption.
    				if (!HebiumItem.abilityHandler.isInUltimateArmor(player) && !(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) && ObaHebiumRingItem.ObaHebun.ringOn(player))) {
    					
    					if (event.getSource().m_7639_() instanceof BattleBossEntity) {
    						BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
    						
    						// Health above 20 is cut to 20 and the base of f_22276_ set to 20, so
    						// from here on m_21223_ is at most 20.
    						if (player.m_21223_() > 20.0F) {
								player.m_21153_(20.0F);
								player.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
								
							}
    						
    						// For a boss whose m_6162_() is false: m_36384_(true) and m_7911_(0)
    						// come first; on HARD health goes to 0 and the attack is canceled, but
    						// the steps after that block still run.
    						if (!boss.m_6162_()) {
    							player.m_36384_(true);
    	    					player.m_7911_(0.0F);
    	    					
    	    					if (player.m_9236_().m_46791_() == Difficulty.HARD) {
    	    						event.getEntity().m_21219_();
    	        					event.getEntity().m_20254_(10);
								
    	        					player.m_21153_(0.0F);
    	            				player.m_7911_(0.0F);
    	            				
    	            				event.setCanceled(true);
    							}
    	    					
    	    					// Outside EASY the f_35935_ field of m_150110_() is turned off,
    	    					// and with health already capped at 20 the first branch takes 14:
    	    					// 18 becomes 4.
    	    					if (player.m_9236_().m_46791_() != Difficulty.EASY) {
    	    						player.m_150110_().f_35935_ = false;
    	    						if (player.m_21223_() <= 20F) {
    	    							player.m_21153_(player.m_21223_() - 14F);
    	    						}
    	    						else player.m_21153_(12F);
    	    					}
    	    					
    	    					// boss.m_21223_() * 2 < m_21233_() means the boss is below half:
    	    					// at 400 of 1000, 800 < 1000, so 2 more come off.
    	    					if (boss.m_21223_()*2F < boss.m_21233_()) {
                    				player.m_21153_(player.m_21223_() - 2F);
                    			}
    						}
    						else {
    							// For a boss whose m_6162_() is true the penalties are lighter:
    							// the same HARD kill and cancel, 1 off outside EASY, and 2 more
    							// once the boss is below a third (m_21223_ * 3 < m_21233_, so 300
    							// of 1000 qualifies).
    							if (player.m_9236_().m_46791_() == Difficulty.HARD) {
    	    						event.getEntity().m_21219_();
    	        					event.getEntity().m_20254_(10);
								
    	        					player.m_21153_(0.0F);
    	            				player.m_7911_(0.0F);
    	            				
    	            				event.setCanceled(true);
    							}
    	    					
    	    					if (player.m_9236_().m_46791_() != Difficulty.EASY) {
    	    						player.m_21153_(player.m_21223_() - 1F);
    	    					}
    	    					
    	    					if (boss.m_21223_()*3F < boss.m_21233_()) {
    	            				player.m_21153_(player.m_21223_() - 2F);
    	            			}
    							
    						}
    						
    						
    					}
    				}
    			}
    		}
    	
    		/**
    		 * Runs for every attack on a player, with no armor or ring exemption. A
    		 * SwordGuardianEntity or ArmorGuardianEntity adds a 7-point m_6469_ hit, a
    		 * ToolBossEntity adds 10 after m_21195_ of f_19606_ on HARD, and a BattleBossEntity
    		 * adds one or two 6-point hits. These nested hits come from the player's own
    		 * m_269291_() source, which names no attacker, so they do not re-enter these branches.
    		 */
    		@SubscribeEvent
    		public void onPlayerBeingAttacked2(LivingAttackEvent event) {
    			if (event.getEntity() instanceof Player) {
    				Player player = (Player) event.getEntity();
    				
    				if (event.getSource().m_7639_() instanceof SwordGuardianEntity || event.getSource().m_7639_() instanceof ArmorGuardianEntity) {
        				player.m_6469_(player.m_269291_().m_287172_(), 7.0F);
        			}
    				
    				if (event.getSource().m_7639_() instanceof ToolBossEntity) {
    					if (player.m_9236_().m_46791_() == Difficulty.HARD) {
    	    				player.m_21195_(MobEffects.f_19606_);
    					}
    					player.m_6469_(player.m_269291_().m_287172_(), 10F);
    				}
    				
    				if (event.getSource().m_7639_() instanceof BattleBossEntity) {
    					BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
    					
    					if (player.m_9236_().m_46791_() == Difficulty.HARD) {
    	    				player.m_21195_(MobEffects.f_19606_);
    	    				player.m_6469_(player.m_269291_().m_287172_(), Float.POSITIVE_INFINITY);
    					}
    					
    					player.f_19802_ = 0;
						player.m_6469_(player.m_269291_().m_287172_(), 6F);
    					
    					// With boss.m_6162_() false a second 6-point hit follows, again preceded
    					// by f_19802_ = 0, so such a boss deals 12 extra per attack against 6 for
    					// the other case.
    					if (!boss.m_6162_()) {
							player.f_19802_ = 0;
							player.m_6469_(player.m_269291_().m_287172_(), 6F);
						}
    				}
    				
    				// On HARD a BattleBossEntity whose damageSkipper has reached 916 cancels the
    				// original attack and sets health and m_7911_ to 0; the nested hits above have
    				// already been dealt by then.
    				if (event.getSource().m_7639_()  instanceof BattleBossEntity && player.m_9236_().m_46791_() == Difficulty.HARD) {
    					BattleBossEntity boss = (BattleBossEntity) event.getSource().m_7639_();
    					
    					if (boss.getPersistentData().m_128454_("damageSkipper") >= 916L) {

    						event.setCanceled(true);
    						player.m_21153_(0.0F);
            				player.m_7911_(0.0F);
    					}
    				}
        		}
    		}
    		
    		/**
    		 * Each loot block needs the level's GameRules.f_46135_ to be true and m_7639_ of the
    		 * source to be a Player; all but the Creeper block also need isRecentlyHit(). Rolls
    		 * use Math.round(Math.random() * n) <= k, which passes while random times n is below k
    		 * + 0.5, so <= 10 of 100 is a 10.5% chance.
    		 */
    		@SubscribeEvent
            public void onLivingDrops(LivingDropsEvent event) {
                // A BattleBossEntity always drops the Hebium sword, the four armor pieces and the
                // ball, plus its spawn egg at 10.5%.
                if (event.isRecentlyHit() && event.getEntity() instanceof BattleBossEntity && event.getSource().m_7639_() instanceof Player) {
                    if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                    	addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_SWORD.get()));
                    	addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_HELMET.get()));
                    	addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_CHESTPLATE.get()));
                    	addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_LEGGINGS.get()));
                    	addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_BOOTS.get()));
                    	addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_BALL.get()));
                    	
        				if (Math.round(Math.random() * 100.0) <= 10L) {
        					addDrop(event, new ItemStack(HeavenBlockModItems.BATTLE_BOSS_SPAWN_EGG.get()));
        				}
                    }
                }
                
                // Creeper: the record item at 7.5% (random times 100 below 7.5); this block builds
                // its ItemEntity inline the same way addDrop does.
                if (event.getEntity() instanceof Creeper && event.getSource().m_7639_() instanceof Player) {
                	if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
						if (Math.round(Math.random() * 100.0) <= 7L) {
							ItemEntity entityToSpawn = new ItemEntity(event.getEntity().m_9236_(),
									event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.RECORD_A_DU_ANH_SANG.get(), 1));
							entityToSpawn.m_32060_();
							event.getDrops().add(entityToSpawn);
						}
                	}
                }
                
                if (event.isRecentlyHit() && event.getEntity() instanceof ToolBossEntity && event.getSource().m_7639_() instanceof Player) {
                	if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                		// SUPREME_STICK at 55%: random times 10 rounds to 0 through 10 and passes
                		// below 5.5.
                		if (Math.round(Math.random() * 10.0) <= 5L) {
                			addDrop(event, new ItemStack(HeavenBlockModItems.SUPREME_STICK.get()));
							
						}
                		
                		// Exactly one tool drops: the axe at 33.5%, otherwise a fresh 55% roll
                		// picks the pickaxe and failing that the shovel, about 36.6% and 29.9%
                		// overall.
                		if (Math.round(Math.random() * 100.0) <= 33L) {
                			addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_AXE.get()));
                		}
						else if (Math.round(Math.random() * 10.0) <= 5L) {
							addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_PICKAXE.get()));
						}
						else addDrop(event, new ItemStack(HeavenBlockModItems.HEBIUM_SHOVEL.get()));
                		
                		if (Math.round(Math.random() * 100.0) <= 10L) {
                			addDrop(event, new ItemStack(HeavenBlockModItems.TOOL_BOSS_SPAWN_EGG.get()));
                		}
                	}
                }
                
                // SwordGuardianEntity: STONE_MASK at 15% (random times 10 below 1.5), its spawn
                // egg at 10.5%, and always Items.f_42393_, the trophy and the prepared sword.
                if (event.isRecentlyHit() && event.getEntity() instanceof SwordGuardianEntity && event.getSource().m_7639_() instanceof Player) {
                	if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                		if (Math.round(Math.random() * 10.0) <= 1L) {
                			addDrop(event, new ItemStack(HeavenBlockModItems.STONE_MASK.get()));
                		}
                		
                		if (Math.round(Math.random() * 100.0) <= 10L) {
                			addDrop(event, new ItemStack(HeavenBlockModItems.SWORD_GUARDIAN_SPAWN_EGG.get()));
                		}
                		// The sword gets three enchantments at level 10 via m_41663_, an
                		// Unbreakable flag written into its m_41784_() tag, and three main-hand
                		// ADDITION modifiers: 1024 on f_22281_, 7 on f_22283_ and 2.2 on
                		// ForgeMod.ENTITY_REACH.
                		ItemStack witherizedSword   = new ItemStack(HeavenBlockModItems.WITHERIZED_DIAMOND_SWORD.get());
                		witherizedSword.m_41663_(Enchantments.f_44977_, 10);
                		witherizedSword.m_41663_(Enchantments.f_44982_, 10);
                		witherizedSword.m_41663_(Enchantments.f_44983_, 10);
                		witherizedSword.m_41784_().m_128379_("Unbreakable", true);
                		
                		witherizedSword.m_41643_(Attributes.f_22281_, new AttributeModifier("Weapon modifier", 1024D, AttributeModifier.Operation.ADDITION),
    			                EquipmentSlot.MAINHAND);

    			        witherizedSword.m_41643_(Attributes.f_22283_, new AttributeModifier("Weapon modifier", 7D, AttributeModifier.Operation.ADDITION),
    			                EquipmentSlot.MAINHAND);
    			        
    			        witherizedSword.m_41643_(ForgeMod.ENTITY_REACH.get(), new AttributeModifier("Weapon modifier", (2D + 0.2D), AttributeModifier.Operation.ADDITION),
    			                EquipmentSlot.MAINHAND);
    			        
    			        
    			        addDrop(event, new ItemStack(Items.f_42393_));
                		
    			        addDrop(event, new ItemStack(HeavenBlockModItems.SWORD_TROPHY.get()));
    			        
    			        addDrop(event, witherizedSword);
                	}
                }
                
                // ArmorGuardianEntity: spawn egg at 10.5%, FLAWLESS_AJA at 15%, and always the
                // gift, the netherite set item and the trophy.
                if (event.isRecentlyHit() && event.getEntity() instanceof ArmorGuardianEntity && event.getSource().m_7639_() instanceof Player) {
                	if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
						if (Math.round(Math.random() * 100.0) <= 10L) {
							addDrop(event, new ItemStack(HeavenBlockModItems.ARMOR_GUARDIAN_SPAWN_EGG.get()));
						}
						
						
						if (Math.round(Math.random() * 10.0) <= 1L) {
							addDrop(event, new ItemStack(HeavenBlockModItems.FLAWLESS_AJA.get()));
						}

						addDrop(event, new ItemStack(HeavenBlockModItems.ARMOR_GIFT.get()));
						addDrop(event, new ItemStack(HeavenBlockModItems.FULL_SET_OF_NETHERITE.get()));
						addDrop(event, new ItemStack(HeavenBlockModItems.ARMOR_TROPHY.get()));
                	}
                }
                
            }
    		
    		/**
    		 * Places the new ItemEntity at the dying entity's m_20185_, m_20186_, m_20189_
    		 * coordinates in its level, calls m_32060_ on it and appends it to the event's drop
    		 * collection, so it is handled with the rest of the loot.
    		 */
    		private void addDrop(LivingDropsEvent event, ItemStack drop) {
                ItemEntity entityToSpawn = new ItemEntity(event.getEntity().m_9236_(),
                        event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), drop);
                entityToSpawn.m_32060_();
                event.getDrops().add(entityToSpawn);
            }
    		
    		/**
    		 * At HIGHEST priority a tossed item that shouldProtect accepts gets m_20331_(true),
    		 * then its saved data is round-tripped: the entity writes itself into a fresh tag,
    		 * Health and Age are overwritten there, and the tag is read back. Writing first means
    		 * every other field read back has the value the entity already had.
    		 */
    		@SubscribeEvent(priority = EventPriority.HIGHEST)
            public void onPlayerDropItem(ItemTossEvent event) {
    			ItemStack item = event.getEntity().m_32055_();
    			
    			if (shouldProtect(item)) {
    				CompoundTag tag = new CompoundTag();
    				
    				event.getEntity().m_20331_(true);
    				event.getEntity().m_7380_(tag);
    				
    				// Health is stored as a short value of 10 in the tag.
    				tag.m_128376_("Health", (short) 10);

    				// an age of -32768 keeps the item from despawning
    				tag.m_128376_("Age", (short) -32768);
    				
    				event.getEntity().m_7378_(tag);
    			}
    		}
    	}
        
        /**
         * Player status system kept in persistent data: three status flags give attribute floors
         * and per-tick effects, three spin-learning flags set the cost of using the Hebium ball,
         * and idleTicks, ticksSinceCombat and recentlyHit time the f_19605_ effects. It also
         * widens harvesting and break speed for the mod's tools and adds loot for wolves,
         * villagers and zombies.
         */
        @Mod.EventBusSubscriber
        public static class JoJoReferencedEvents {
        	
        	/**
        	 * Copies each status flag from the original player's persistent data to the new
        	 * player, for death clones and other clones alike, and raises the new entity's
        	 * attribute bases to that status's floors; a base already above its floor is left
        	 * alone.
        	 */
        	@SubscribeEvent
        	public static void onPlayerCloned(PlayerEvent.Clone event) {
        		if (event.getOriginal().getPersistentData().m_128471_("isVampire")) {
        			event.getEntity().getPersistentData().m_128379_("isVampire", true);
        			// The vampire floors (30, 10, 0.3, 4, 5 on f_22276_, f_22281_, f_22278_,
        			// f_22284_, f_22285_) apply only when the original lacks isUltimateLifeForm,
        			// whose higher floors follow; a vampire death also sets m_38705_(0) on
        			// m_36324_().
        			if (!event.getOriginal().getPersistentData().m_128471_("isUltimateLifeForm")) {
        				if (event.getEntity().m_21051_(Attributes.f_22276_).m_22115_() < 30D) { 
        					event.getEntity().m_21051_(Attributes.f_22276_).m_22100_(30D);
        				}
        				if (event.getEntity().m_21051_(Attributes.f_22281_).m_22115_() < 10D) { 
        					event.getEntity().m_21051_(Attributes.f_22281_).m_22100_(10D);
        				}
        				if (event.getEntity().m_21051_(Attributes.f_22278_).m_22115_() < 0.3D) { 
        					event.getEntity().m_21051_(Attributes.f_22278_).m_22100_(0.3D);
        				}
        				if (event.getEntity().m_21051_(Attributes.f_22284_).m_22115_() < 4D) {
        					event.getEntity().m_21051_(Attributes.f_22284_).m_22100_(4D);
        				}
        				if (event.getEntity().m_21051_(Attributes.f_22285_).m_22115_() < 5D) {
        					event.getEntity().m_21051_(Attributes.f_22285_).m_22100_(5D);
        				}
        				

        				if (event.isWasDeath()) {
        					event.getEntity().m_36324_().m_38705_(0);
        				}
        			}
        		}
        		// Ultimate floors are 60, 62, 0.62, 20 and 20. m_150378_(0F) runs on every clone;
        		// on death m_38705_ becomes 20 and the original's m_38722_ value carries over
        		// within limits: above 6 and below 20 it is copied (12.5 stays 12.5), 20 or more
        		// becomes 20, 6 or less leaves the new value untouched.
        		if (event.getOriginal().getPersistentData().m_128471_("isUltimateLifeForm")) {
        			event.getEntity().getPersistentData().m_128379_("isUltimateLifeForm", true);
        			if (event.getEntity().m_21051_(Attributes.f_22276_).m_22115_() < 60D) { 
        				event.getEntity().m_21051_(Attributes.f_22276_).m_22100_(60D);
        			}
        			if (event.getEntity().m_21051_(Attributes.f_22281_).m_22115_() < 62D) { 
        				event.getEntity().m_21051_(Attributes.f_22281_).m_22100_(62D);
        			}
        			if (event.getEntity().m_21051_(Attributes.f_22278_).m_22115_() < 0.62D) { 
        				event.getEntity().m_21051_(Attributes.f_22278_).m_22100_(0.62D);
					}
    				if (event.getEntity().m_21051_(Attributes.f_22284_).m_22115_() < 20D) {
    					event.getEntity().m_21051_(Attributes.f_22284_).m_22100_(20D);
    				}
    				if (event.getEntity().m_21051_(Attributes.f_22285_).m_22115_() < 20D) {
    					event.getEntity().m_21051_(Attributes.f_22285_).m_22100_(20D);
    				}
        			
        			
        			event.getEntity().m_36324_().m_150378_(0F);
        			
        			if (event.isWasDeath()) {
    					event.getEntity().m_36324_().m_38705_(20);
        				if (event.getOriginal().m_36324_().m_38722_() > 6F && event.getOriginal().m_36324_().m_38722_() < 20F)  {
        					event.getEntity().m_36324_().m_38717_(event.getOriginal().m_36324_().m_38722_());
						}
        				if (event.getOriginal().m_36324_().m_38722_() >= 20F)  {
        					event.getEntity().m_36324_().m_38717_(20F);
						}
    				}
        			
        		}
        		// Spin floors are 24 on f_22276_ and 3 on f_22281_; as floors they never lower a
        		// base set by the blocks above.
        		if (event.getOriginal().getPersistentData().m_128471_("isAdvancedGoldenSpinUser")) {
        			event.getEntity().getPersistentData().m_128379_("isAdvancedGoldenSpinUser", true);
    				if (event.getEntity().m_21051_(Attributes.f_22276_).m_22115_() < 24D) { 
    					event.getEntity().m_21051_(Attributes.f_22276_).m_22100_(24D);
    				}
    				if (event.getEntity().m_21051_(Attributes.f_22281_).m_22115_() < 3D) { 
    					event.getEntity().m_21051_(Attributes.f_22281_).m_22100_(3D);
    				}
        		}
        	}
        	
        	/**
        	 * These three readers return the status flags that onPlayerCloned copies and
        	 * onPlayerAbilitiesUpdate, onEntityHurt and onPlayerFall act on.
        	 */
        	public static boolean playerVampires(Player player) {
        		return (player.getPersistentData().m_128471_("isVampire"));
        	}
        	
        	public static boolean playerUltimateLifeForms(Player player) {
        		return (player.getPersistentData().m_128471_("isUltimateLifeForm"));
        	}
        	
        	public static boolean playerSpinUsers(Player player) {
        		return (player.getPersistentData().m_128471_("isAdvancedGoldenSpinUser"));
			}
        	
        	/**
        	 * Key for MobEvents.drops: the profile name and the level's m_5776_() flag joined by a
        	 * colon, for example name:false; two players with the same name in levels with the
        	 * same flag produce the same key.
        	 */
        	public static String playerKey(Player player) {
        		return (player.m_36316_().getName() + ":" + player.m_9236_().m_5776_());
        	}
        	
        	/**
        	 * Each tick, for entities other than players and BattleBossEntity and only where the
        	 * level's m_5776_() is false, the persistent inSpinDamage flag triggers the spin
        	 * punishment. Nothing in this method clears the flag, so the steps repeat every tick
        	 * while it stays set.
        	 */
        	@SubscribeEvent
        	public void onMobUpdate(LivingEvent.LivingTickEvent event) {
        		if (event.getEntity().m_9236_().m_5776_() || event.getPhase() == null) {
        			return;
        		}
        		
        		if (event.getEntity() instanceof BattleBossEntity || event.getEntity() instanceof Player) {
        			return;
        		}
        		
        		if (event.getEntity() instanceof LivingEntity) {
        			LivingEntity entity = event.getEntity();
            		// The effects f_19597_ (amplifier 2) and f_19610_ last 5 ticks and are renewed
            		// each tick; f_19802_ is zeroed on both sides of the 25-point hit, which is
            		// followed by m_6862_(false) and m_6001_(0, -69, 0).
            		if (entity.getPersistentData().m_128471_("inSpinDamage")) {
            			entity.m_20331_(false);
            			entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 2, false, false));
            			entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 5, 0, false, false));
            			entity.f_19802_ = 0;
            			entity.m_6469_(entity.m_9236_().m_269111_().m_287172_(), 25.0F);
            			entity.m_6862_(false);
            			entity.f_19802_ = 0;
            			
            			entity.m_6001_(0, -69, 0);
            		}
        		}
        		
        	}
        	
        	/**
        	 * Runs for every living entity each tick: a NaN m_21223_ value is set to 0 and a NaN
        	 * m_21233_() puts the base of f_22276_ back to that attribute's m_22082_() value, so a
        	 * NaN does not carry into later arithmetic.
        	 */
        	@SubscribeEvent
        	public void onLivingTick(LivingEvent.LivingTickEvent event) {    		
        		if (event.getEntity() instanceof LivingEntity) {
        			LivingEntity entity = event.getEntity();
                	if (Float.isNaN(entity.m_21223_())) {
    					entity.m_21153_(0);
    				}
                	if (Float.isNaN(entity.m_21233_())) {
    					entity.m_21051_(Attributes.f_22276_).m_22100_(Attributes.f_22276_.m_22082_());
    				}
                	
                	
                	// Below y = -269 an entity takes 2 per tick on NORMAL (40 over 20 ticks) and 4
                	// on HARD, nothing on other difficulties, with f_19802_ zeroed before each
                	// hit.
                	if (entity.m_20186_() < -269D) {
                    	if (entity.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    		entity.f_19802_ = 0;
            				entity.m_6469_(entity.m_9236_().m_269111_().m_269341_(), 2.0F);
                    	}                    	
                    	if (entity.m_9236_().m_46791_() == Difficulty.HARD) {
                    		entity.f_19802_ = 0;
            				entity.m_6469_(entity.m_9236_().m_269111_().m_269341_(), 4.0F);
                    	} 
                    	
                	}
        		}
        	}
        	
        	
        	/**
        	 * At HIGHEST priority this method only ever sets harvesting to true, never false:
        	 * RING_POWER_SOURCE and all three paxels harvest any block, and each Hebium tool
        	 * harvests blocks in its own tag.
        	 */
        	@SubscribeEvent(priority = EventPriority.HIGHEST)
        	public void changeHarvestability(PlayerEvent.HarvestCheck event){
        		Player player = event.getEntity();
        		ItemStack stack = player.m_21205_();
        		Item item = stack.m_41720_();
        		BlockState state = event.getTargetBlock();
        		
        			
        		if(item == HeavenBlockModItems.RING_POWER_SOURCE.get())
        			event.setCanHarvest(true);
        		
        		if(item == HeavenBlockModItems.HEBIUM_AXE.get() && state.m_204336_(BlockTags.f_144280_))
        			event.setCanHarvest(true);
                if(item == HeavenBlockModItems.HEBIUM_SHOVEL.get() && state.m_204336_(BlockTags.f_144283_))
                	event.setCanHarvest(true);
                if(item == HeavenBlockModItems.HEBIUM_HOE.get() && state.m_204336_(BlockTags.f_144281_))
                	event.setCanHarvest(true);
                // The pickaxe also harvests Blocks.f_220863_ and any block in none of the four
                // tags tested, so a block carrying no tag at all counts as a pickaxe block.
                if(item == HeavenBlockModItems.HEBIUM_PICKAXE.get() && 
                		(state.m_204336_(BlockTags.f_144282_) || state.m_60713_(Blocks.f_220863_) || //Hebium is superior, so adding this.
                		!(state.m_204336_(BlockTags.f_144281_) || state.m_204336_(BlockTags.f_144280_) 
                				|| state.m_204336_(BlockTags.f_144283_) || state.m_204336_(BlockTags.f_278398_))))
                	event.setCanHarvest(true);
                
                if (item == HeavenBlockModItems.METALIZED_SKELETAL_PAXEL.get() || item == HeavenBlockModItems.WITHERIZED_DIAMOND_PAXEL.get()
                		|| item == HeavenBlockModItems.HEBIUM_PAXEL.get()) {
                	event.setCanHarvest(true);
                }
                  
        	}
        	
        	/**
        	 * Sets infinite break speed for RING_POWER_SOURCE and for each Hebium tool on its
        	 * blocks, the pickaxe also on Blocks.f_50273_ and on blocks in none of the four tags;
        	 * any other item keeps the speed the event already had.
        	 */
        	@SubscribeEvent(priority = EventPriority.HIGHEST)
        	public void changeHarvestSpeed(PlayerEvent.BreakSpeed event){
        		Player player = event.getEntity();
        		ItemStack stack = player.m_21205_();
        		Item item = stack.m_41720_();
        		BlockState state = event.getState();
        		
        			
        		if(item == HeavenBlockModItems.RING_POWER_SOURCE.get())
        			event.setNewSpeed(Float.POSITIVE_INFINITY);
        		
        		if(item == HeavenBlockModItems.HEBIUM_AXE.get() && state.m_204336_(BlockTags.f_144280_))
        			event.setNewSpeed(Float.POSITIVE_INFINITY);
        		
        		if(item == HeavenBlockModItems.HEBIUM_PICKAXE.get() && 
        				(state.m_204336_(BlockTags.f_144282_) || state.m_60713_(Blocks.f_220863_) || state.m_60713_(Blocks.f_50273_) || //Hebium is superior, so adding this.
                		!(state.m_204336_(BlockTags.f_144281_) || state.m_204336_(BlockTags.f_144280_) 
                				|| state.m_204336_(BlockTags.f_144283_) || state.m_204336_(BlockTags.f_278398_))))
                	event.setNewSpeed(Float.POSITIVE_INFINITY);
        		
        		if(item == HeavenBlockModItems.HEBIUM_SHOVEL.get() && state.m_204336_(BlockTags.f_144283_))
                	event.setNewSpeed(Float.POSITIVE_INFINITY);
        		
        		if(item == HeavenBlockModItems.HEBIUM_HOE.get() && state.m_204336_(BlockTags.f_144281_))
                	event.setNewSpeed(Float.POSITIVE_INFINITY);
        		
        		// Checked last, so it overrides every rule above: a Hebium pickaxe on
        		// HEBIUM_BLOCK, if that block is in none of the four tags, first gets infinity and
        		// then 0.
        		if (state.m_60713_(HeavenBlockModBlocks.HEBIUM_BLOCK.get())) {
        			event.setNewSpeed(0F);
        		}
        	}

        	
        	/**
        	 * Per-player tick handled at the END phase only, so each counter and effect moves once
        	 * per tick rather than twice. Each status flag adds 1 to idleTicks, so a player with
        	 * two flags counts 2 per tick and passes the 300-tick vampire threshold after 150
        	 * ticks. Ultimate status takes precedence: the vampire block runs only without it, and
        	 * the spin block only without both.
        	 */
        	@SubscribeEvent(priority = EventPriority.HIGHEST)
        	public void onPlayerAbilitiesUpdate(TickEvent.PlayerTickEvent event) {
        		
        		if (!(event.player instanceof Player) || event.phase != TickEvent.Phase.END) {
        			return;
        		}
        		
        		if (event.player instanceof Player) {
        			Player player = event.player;
        			Boolean dio = playerVampires(player);
        			Boolean kars = playerUltimateLifeForms(player);
        			Boolean gyro = playerSpinUsers(player);
        			
        			if (kars) {
        				// recentlyHit is set when this player hurts something and cleared when the
        				// player is hurt, so ticksSinceCombat counts ticks since the player's last
        				// hit without having been hurt; onPlayerHurt also resets it to 0.
        				player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1L);
						if (player.getPersistentData().m_128471_("recentlyHit")) {
							player.getPersistentData().m_128356_("ticksSinceCombat", player.getPersistentData().m_128454_("ticksSinceCombat") + 1L);
						}
						
						
        				// The same floors onPlayerCloned gives ultimate status, applied again
        				// every tick, so a base lowered below them returns on the next tick.
        				if (player.m_21051_(Attributes.f_22276_).m_22115_() < 60D) { 
        					player.m_21051_(Attributes.f_22276_).m_22100_(60D);
        				}
        				if (player.m_21051_(Attributes.f_22281_).m_22115_() < 62D) { 
        					player.m_21051_(Attributes.f_22281_).m_22100_(62D);
        				}
        				if (player.m_21051_(Attributes.f_22278_).m_22115_() < 0.62D) { 
        					player.m_21051_(Attributes.f_22278_).m_22100_(0.62D);
        				}
        				if (player.m_21051_(Attributes.f_22284_).m_22115_() < 20D) {
        					player.m_21051_(Attributes.f_22284_).m_22100_(20D);
        				}
        				if (player.m_21051_(Attributes.f_22285_).m_22115_() < 20D) {
        					player.m_21051_(Attributes.f_22285_).m_22100_(20D);
        				}
        				
        				
        				// Past 200 ticks of either count f_19605_ is applied, at amplifier 1 for
        				// 150 ticks or amplifier 0 for 200 ticks, and renewed every tick while the
        				// count stays above.
        				if (player.getPersistentData().m_128454_("ticksSinceCombat") > 200L) {
							player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 150, 1, false, false));
						}
        				
        				if (player.getPersistentData().m_128454_("idleTicks") > 200L) {
							player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
						}

        				// Effects lasting 5 ticks are renewed every tick, so they hold only while
        				// the status holds and end within 5 ticks of losing it.
        				player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 3, false, false));
        				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 2, false, false));
        				player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 5, 1, false, false));
        				player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 5, 2, false, false));
        				player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));
        				
        				
        				player.m_252836_();
        				player.m_20301_(300);
        				
        				// Every tenth tick by f_19797_ a 1-tick f_19601_ is applied.
        				if (player.f_19797_ % 10 == 0) {
        					player.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 0, false, false));
        				}
        				
        			}
        			
        			if (dio) {
        				player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1L);
        				
        				if (!kars) {
        					// The block is entered when the m_38702_() value of m_36324_() is
        					// under 7 or the sun test holds: level m_46461_(), m_213856_() at
        					// least 0.5, m_45527_ true for the block at eye height (m_20192_ added
        					// to y), and inventory slot m_36052_(3) empty. Only the under-7 case
        					// changes attributes.
        					if (player.m_36324_().m_38702_() < 7 
        							|| 
        							(
        									player.m_9236_().m_46461_() 
        									&& player.m_213856_() >= 0.5 
        									&& player.m_9236_().m_45527_(new BlockPos(
        											player.m_20183_().m_123341_(), (int)(player.m_20183_().m_123342_() + player.m_20192_()), player.m_20183_().m_123343_())) 
        									&& player.m_150109_().m_36052_(3).m_41619_()
        									)
        							) {
        						// Under 7 the vampire bases are capped: f_22276_ at 20, f_22281_
        						// at 2, f_22284_ and f_22285_ at 0; f_22278_ keeps its value.
        						if (player.m_36324_().m_38702_() < 7) {
        							if (player.m_21051_(Attributes.f_22276_).m_22115_() > 20D) { 
        	        					player.m_21051_(Attributes.f_22276_).m_22100_(20D);
        	        				}
        	        				if (player.m_21051_(Attributes.f_22281_).m_22115_() > 2D) { 
        	        					player.m_21051_(Attributes.f_22281_).m_22100_(2D);
        	        				}
        	        				if (player.m_21051_(Attributes.f_22284_).m_22115_() > 0D) {
        	        					player.m_21051_(Attributes.f_22284_).m_22100_(0D);
        	        				}
        	        				if (player.m_21051_(Attributes.f_22285_).m_22115_() > 0D) {
        	        					player.m_21051_(Attributes.f_22285_).m_22100_(0D);
        	        				}
        	        				
								}
        						
        					}
        					else {
        						// Reached when neither condition holds: the vampire floors from
        						// onPlayerCloned are restored.
        						if (player.m_21051_(Attributes.f_22276_).m_22115_() < 30D) { 
        	        				player.m_21051_(Attributes.f_22276_).m_22100_(30D);
        	        			}
        	        			if (player.m_21051_(Attributes.f_22281_).m_22115_() < 10D) { 
        	        				player.m_21051_(Attributes.f_22281_).m_22100_(10D);
        	        			}
        	        			if (player.m_21051_(Attributes.f_22278_).m_22115_() < 0.3D) { 
        	        				player.m_21051_(Attributes.f_22278_).m_22100_(0.3D);
        	        			}
        	        			if (player.m_21051_(Attributes.f_22284_).m_22115_() < 4D) {
        	        				player.m_21051_(Attributes.f_22284_).m_22100_(4D);
        	        			}
        	        			if (player.m_21051_(Attributes.f_22285_).m_22115_() < 5D) {
        	        				player.m_21051_(Attributes.f_22285_).m_22100_(5D);
        	        			}
        					}
        					
        					// f_19612_ at amplifier 27 for 200 ticks is applied on every tick
        					// whatever the light; this constructor leaves the ambient and visible
        					// flags at their defaults.
        					player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 27));
        					
        					// Under the sun test (here strictly above 0.5) m_21195_ is called for
        					// five of the effects the night branch grants, and m_20254_(8) only
        					// where m_5776_() is false.
        					if (player.m_9236_().m_46461_() && player.m_213856_() > 0.5 
        							&& player.m_9236_().m_45527_(new BlockPos(player.m_20183_().m_123341_(), 
        									(int)(player.m_20183_().m_123342_() + player.m_20192_()), player.m_20183_().m_123343_())) 
        							&& player.m_150109_().m_36052_(3).m_41619_()
        							) {
        						player.m_21195_(MobEffects.f_19605_);
        						player.m_21195_(MobEffects.f_19598_);
        						player.m_21195_(MobEffects.f_19611_);
        						player.m_21195_(MobEffects.f_19606_);
        						player.m_21195_(MobEffects.f_19603_);
        						
        						if (!player.m_9236_().m_5776_()) {
        							player.m_20254_(8);
								}
        					}
        					
        					if (!player.m_9236_().m_46461_() || player.m_213856_() < 0.5 
        							|| !player.m_9236_().m_45527_(new BlockPos(player.m_20183_().m_123341_(),
        									(int)(player.m_20183_().m_123342_() + player.m_20192_()), player.m_20183_().m_123343_()))
        							|| !player.m_150109_().m_36052_(3).m_41619_()
        							) {
        						
        						// Away from the sun test, a m_38702_ value of at least 7 grants
        						// the night effects and f_19605_ once idleTicks passes 300; below
        						// 7 those effects and f_19596_ go through m_21195_ instead.
        						if (player.m_36324_().m_38702_() >= 7) {
        							
        							if (player.getPersistentData().m_128454_("idleTicks") > 300L) {
        								player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
        							}
        							
        							
        							player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 1, false, false));
                					player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 1, false, false));
                					player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 5, 0, false, false));
                					player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 1, false, false));
                					player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));
                					
                					
        						}
        						else {
        							player.m_21195_(MobEffects.f_19605_);
        							player.m_21195_(MobEffects.f_19598_);
        							player.m_21195_(MobEffects.f_19611_);
                					player.m_21195_(MobEffects.f_19606_);
                					player.m_21195_(MobEffects.f_19603_);
                					player.m_21195_(MobEffects.f_19596_);
                					
        						}
        					}
        					
        					// While m_20069_() is false the m_20301_ value is set to 900 (300 * 3)
        					// each tick.
        					if (!player.m_20069_()) {
								player.m_20301_(300 * 3);
							}
        					
        				}
        			}
        			
        			if (gyro) {
        				player.getPersistentData().m_128356_("idleTicks", player.getPersistentData().m_128454_("idleTicks") + 1L);
        				
        				
        				// Spin status acts only without the other two: floors of 24 and 3, then at
        				// m_21223_ of 5 or more its 5-tick effects plus f_19605_ after 350 idle
        				// ticks; below 5 it calls m_21195_ on f_19605_, f_19598_ and f_19611_.
        				if (!kars && !dio) {
        					if (player.m_21051_(Attributes.f_22276_).m_22115_() < 24D) { 
        						player.m_21051_(Attributes.f_22276_).m_22100_(24D);
        					}
        					if (player.m_21051_(Attributes.f_22281_).m_22115_() < 3D) { 
        						player.m_21051_(Attributes.f_22281_).m_22100_(3D);
        					}
        					
        					if (player.m_21223_() >= 5F) {
        						
        						if (player.getPersistentData().m_128454_("idleTicks") > 350L) {
									player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, false));
								}
        						
        						player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 0, false, false));
        						player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 1, false, false));
        						player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 5, 1, false, false));
        					}
        					else {
        						player.m_21195_(MobEffects.f_19605_);
        						player.m_21195_(MobEffects.f_19598_);
        						player.m_21195_(MobEffects.f_19611_);
        					}
        				}
        			}
        			
        			// Holding HEBIUM_BALL in either hand without spin status, an active ring or
        			// ultimate armor sets the f_22278_ base to 1 and deals 0.5 each tick with
        			// f_19802_ zeroed, 10 over 20 ticks.
        			if ((player.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get() 
        					|| player.m_21206_().m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get()) 
        					&& !gyro && !ObaHebiumRingItem.ObaHebun.ringOn(player) 
        					&& !HebiumItem.abilityHandler.isInUltimateArmor(player)) {
						
        				player.f_19802_ = 0;
        				
        				player.m_21051_(Attributes.f_22278_).m_22100_(1D);
        				
        				player.m_6469_(player.m_9236_().m_269111_().m_287172_(), 0.5F);
					}
        			
        			
        		}
        		
        	}
        	
        	/**
        	 * Wolves and villagers killed by a player after a recent hit always drop one
        	 * BLOOD_DROPLET. Zombies need neither a player killer nor a recent hit, only the
        	 * GameRules.f_46135_ rule.
        	 */
        	@SubscribeEvent
    		public void onLivingDrops(LivingDropsEvent event) {

        		if (event.getSource().m_7639_() instanceof Player) {
        			if (event.isRecentlyHit() && (event.getEntity() instanceof Wolf || event.getEntity() instanceof Villager)) {
        				if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
        					ItemEntity entityToSpawn = new ItemEntity(event.getEntity().m_9236_(),
    								event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.BLOOD_DROPLET.get(), 1));
    						entityToSpawn.m_32060_();
    						event.getDrops().add(entityToSpawn); 
    					}
        			}
        		}

        		if (event.getEntity() instanceof Zombie) {
        			if (event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
        				// ROKAKAKA at 35%, then STONE_MASK_WITH_REDSTONE_OF_AJA at 0.045% (random
        				// times 10000 below 4.5); only when that fails do two separate 2.5% rolls
        				// run for STONE_MASK and FLAWLESS_AJA, so one zombie can drop both.
        				if (Math.round(Math.random() * 10.0) <= 3L) {
        					ItemEntity entityToSpawn = new ItemEntity(event.getEntity().m_9236_(),
									event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.ROKAKAKA.get(), 1));
							entityToSpawn.m_32060_();
							event.getDrops().add(entityToSpawn);
						}
        				
        				
        				if (Math.round(Math.random() * 10000.0) <= 4L) {
        					
        					ItemEntity entityToSpawn = new ItemEntity(event.getEntity().m_9236_(),
									event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1));
							entityToSpawn.m_32060_();
							event.getDrops().add(entityToSpawn);
        					
        				} else {
        					if (Math.round(Math.random() * 100.0) <= 2L) {
        						ItemEntity entityToSpawn = new ItemEntity(event.getEntity().m_9236_(),
    									event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.STONE_MASK.get(), 1));
    							entityToSpawn.m_32060_();
    							event.getDrops().add(entityToSpawn);
							}
        					
        					if (Math.round(Math.random() * 100.0) <= 2L) {
        						ItemEntity entityToSpawn = new ItemEntity(event.getEntity().m_9236_(),
    									event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(HeavenBlockModItems.FLAWLESS_AJA.get(), 1));
    							entityToSpawn.m_32060_();
    							event.getDrops().add(entityToSpawn);
        					}
        				}
        				
        			}
        		}
        		
            }
    		
    		/**
    		 * Second spin step: with learningSpin already set, right-clicking a block in the
    		 * minecraft:leaves tag while m_20142_() is true, holding Items.f_42521_, with
    		 * Items.f_42476_, f_42477_, f_42478_ and f_42479_ in slots m_36052_(3) down to (0) and
    		 * Blocks.f_50050_ somewhere in the inventory, sets amateurSpinUser.
    		 */
    		@SubscribeEvent
            public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
                if (event.getItemStack().m_41619_()) {
                    return;
                }
                Player p = event.getEntity();
          
                Level world = event.getLevel();
                
                BlockPos pos = event.getPos();
                BlockState state = world.m_8055_(pos);
                
                if (p.m_21205_().m_41720_() == Items.f_42521_ && p.m_20142_()
                && (state.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) 
                && p.getPersistentData().m_128471_("learningSpin")
                && p.m_150109_().m_36052_(3).m_41720_() == Items.f_42476_
                && p.m_150109_().m_36052_(2).m_41720_() == Items.f_42477_
                && p.m_150109_().m_36052_(1).m_41720_() == Items.f_42478_
                && p.m_150109_().m_36052_(0).m_41720_() == Items.f_42479_
                && p.m_150109_().m_36063_(new ItemStack(Blocks.f_50050_))
                ) {
                	p.getPersistentData().m_128379_("amateurSpinUser", true);
                }
            }
    		
    		/**
    		 * Spin progression and the Hebium ball's cost. Right-clicking Items.f_42521_ while
    		 * m_20142_() is true sets learningSpin, the first step; Items.f_42452_ with
    		 * amateurSpinUser and any f_19596_ effect above amplifier 0 sets averageSpinUser.
    		 */
    		@SubscribeEvent
            public void onRightClick(PlayerInteractEvent.RightClickItem event) {
                if (event.getItemStack().m_41619_()) {
                    return;
                }
                
                Player p = event.getEntity();
                
                // Using HEBIUM_BALL without advanced spin status, an active ring or ultimate armor
                // costs a hit that shrinks with progress: 7 for averageSpinUser, 19 for
                // amateurSpinUser, 30 for learningSpin, otherwise Integer.MAX_VALUE, about 2.147e9
                // as a float.
                if (p.m_21205_().m_41720_() == HeavenBlockModItems.HEBIUM_BALL.get() && !p.getPersistentData().m_128471_("isAdvancedGoldenSpinUser") && !ObaHebiumRingItem.ObaHebun.ringOn(p) && !HebiumItem.abilityHandler.isInUltimateArmor(p)) {
                	
                	if (p.getPersistentData().m_128471_("averageSpinUser")) {
                		p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 7.0F);
					}
                	else if (p.getPersistentData().m_128471_("amateurSpinUser") && !p.getPersistentData().m_128471_("averageSpinUser")) {
						p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 19.0F);
					}
                	else if (p.getPersistentData().m_128471_("learningSpin") && !p.getPersistentData().m_128471_("amateurSpinUser") && !p.getPersistentData().m_128471_("averageSpinUser")) {
						p.m_6469_(p.m_9236_().m_269111_().m_287172_(), 30.0F);
					}
                	else {
                		p.m_6469_(p.m_9236_().m_269111_().m_287172_(), Integer.MAX_VALUE);
                	}
					
                }
                
                if (p.m_21205_().m_41720_() == Items.f_42452_ && p.m_20142_() && p.getPersistentData().m_128471_("amateurSpinUser")) {
					Collection<MobEffectInstance> effects = p.m_21220_();
					
					for (MobEffectInstance effect : effects) {
						if (effect.m_19544_() == MobEffects.f_19596_ && effect.m_19564_() > 0) {
							p.getPersistentData().m_128379_("averageSpinUser", true);
						}
					}
				}
                
                if (p.m_21205_().m_41720_() == Items.f_42521_ && p.m_20142_()) {
                	p.getPersistentData().m_128379_("learningSpin", true);
				}
            }
    		
    		/**
    		 * For each hurt player: RING_POWER_SOURCE in the main hand zeroes and cancels the
    		 * damage, and in every case recentlyHit is cleared and idleTicks and ticksSinceCombat
    		 * go to 0, including when this method canceled the hit.
    		 */
    		@SubscribeEvent
    		public void onPlayerHurt(LivingHurtEvent event) {
    			if (!(event.getEntity() instanceof Player)) {
    				return;
    			}
    			if (event.getEntity() instanceof Player) {
    				Player player = (Player) event.getEntity();
    				
    				if (player.m_21205_().m_41720_() == HeavenBlockModItems.RING_POWER_SOURCE.get()) {
						event.setAmount(0F);
						event.setCanceled(true);
					}
    				
    				
    				player.getPersistentData().m_128379_("recentlyHit", false);
    				player.getPersistentData().m_128356_("idleTicks", 0L);
    				player.getPersistentData().m_128356_("ticksSinceCombat", 0L);
    			}
    		}
    		
        	
        	/**
        	 * When m_7640_() of the source is a Player, that player gets recentlyHit. Bare-handed
        	 * with m_21223_ above 1, ultimate status adds 10 to m_21223_, 7 to m_38702_ and 20 to
        	 * m_38722_ of m_36324_(); vampire status adds 3, 3 and 20, but only from an Animal or
        	 * Villager target. Both reset idleTicks, vampire status for any target.
        	 */
        	@SubscribeEvent
        	public void onEntityHurt(LivingHurtEvent event) {
        		if (!(event.getEntity() instanceof LivingEntity)) {
        			return;
        		}
        		
        		if (event.getEntity() instanceof LivingEntity) {
        			LivingEntity entity = event.getEntity();
        			if (event.getSource().m_7640_() instanceof Player) {
        				Player player = (Player)event.getSource().m_7640_();
        				player.getPersistentData().m_128379_("recentlyHit", true);
        				
        				Boolean kars = playerUltimateLifeForms(player);
        				Boolean dio = playerVampires(player);
        				
        				if (player.m_21205_().m_41619_()) {
        					if (kars) {
	        					if (player.m_21223_() > 1F) {
									player.m_21153_(player.m_21223_() + 10F);
									player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 7);
									player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 20F);
									
									player.getPersistentData().m_128356_("idleTicks", 0L);
								}
	        				}
        					if (dio) {
        						if (player.m_21223_() > 1F) {
        							if (entity instanceof Animal || entity instanceof Villager) {
        								player.m_21153_(player.m_21223_() + 3F);
        								player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 3);
        								player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 20F);
        							}
    								
    								player.getPersistentData().m_128356_("idleTicks", 0L);
    							}
							}
        				}
        			}
        		}
        	}
        	
        	/**
        	 * At HIGHEST priority, a player with ultimate or vampire status has the fall canceled,
        	 * its distance and damage multiplier zeroed and f_19789_ set to 0F, so lower-priority
        	 * listeners never see the fall.
        	 */
        	@SubscribeEvent(priority = EventPriority.HIGHEST)
        	public void onPlayerFall(LivingFallEvent event) {
        		Entity entity = event.getEntity();
        		
        		if (entity instanceof Player) {
        			Player player = (Player) event.getEntity();
        			
        			Boolean kars = playerUltimateLifeForms(player);
        			Boolean dio = playerVampires(player);
        			
        			if (kars || dio) {
            			event.setCanceled(true);
            			event.setDistance(0F);
            			event.setDamageMultiplier(0F);
            			
            			player.f_19789_ = 0F;
            			
        			}
        		}
        	}
        }
}
