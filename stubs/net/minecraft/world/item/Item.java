// Stand-in for Minecraft's Item (with Forge's item hooks): an item kind and what using it does.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxStackSize, maxDamage;
    private final boolean fireResistant;
    private final Rarity rarity;
    @Nullable
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.fireResistant = properties.fireResistant;
        this.rarity = properties.rarity;
        this.foodProperties = properties.foodProperties;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public int m_41462_() {
        return maxDamage;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Returns the held stack for every item, even food; Minecraft's Item starts eating when
        // the item is edible and the player can eat.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only food data and count change here, and only for players: Minecraft also plays sounds,
        // applies the food's effects and lets other living entities eat.
        if (foodProperties != null && entity instanceof Player player) {
            player.m_36324_().m_38707_(foodProperties.m_38744_(), foodProperties.m_38745_());
            if (!player.m_7500_())
                stack.m_41774_(1);
        }
        return stack;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return foodProperties != null ? UseAnim.EAT : UseAnim.NONE;
    }

    public int m_8105_(ItemStack stack) {
        // 32 for every food here, while Minecraft uses 16 for fast food.
        return foodProperties != null ? 32 : 0;
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    public boolean m_8096_(BlockState state) {
        return false;
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean m_5812_(ItemStack stack) {
        return !stack.getAllEnchantments().isEmpty();
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return false;
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return false;
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    public float getXpRepairRatio(ItemStack stack) {
        return 2.0F;
    }

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        boolean fireResistant;
        Rarity rarity = Rarity.COMMON;
        @Nullable
        FoodProperties foodProperties;

        public Properties m_41487_(int size) {
            // Unlike Minecraft, this does not throw when a max damage is already set.
            maxStackSize = size;
            return this;
        }

        public Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            foodProperties = food;
            return this;
        }
    }
}
