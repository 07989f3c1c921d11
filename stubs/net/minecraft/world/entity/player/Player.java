// Stand-in for Minecraft's Player: inventory, food, abilities, the open menu, attacking, tossing and harvesting.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    @Nullable
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = gameProfile;
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /** The game sends the abilities to the client here; the stand-in's client shares this player, so nothing is sent. */
    public void m_6885_() {
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot.m_20743_()) {
            case HAND -> slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : inventory.f_35976_[0];
            case ARMOR -> inventory.f_35975_[slot.m_20749_()];
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND)
            inventory.f_35974_[inventory.f_35977_] = stack;
        else if (slot == EquipmentSlot.OFFHAND)
            inventory.f_35976_[0] = stack;
        else
            inventory.f_35975_[slot.m_20749_()] = stack;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_8107_() {
        // This skips the LivingEntity movement step and item pickup that Minecraft's Player runs
        // here.
        inventory.m_36068_();
    }

    @Override
    protected void m_5907_() {
        // This ignores the keepInventory rule and the vanishing curse that Minecraft checks first.
        inventory.m_36071_();
    }

    public float m_36403_(float adjustTicks) {
        float delay = (float) (1.0D / m_21133_(Attributes.f_22283_) * 20.0D);
        return Math.max(0.0F, Math.min(1.0F, (f_20922_ + adjustTicks) / delay));
    }

    public void m_5706_(Entity target) {
        ItemStack weapon = m_21205_();
        if (!weapon.m_41619_() && weapon.m_41720_().onLeftClickEntity(weapon, this, target))
            return;
        // Only the held item's ADDITION modifiers are added, with none of Minecraft's crits,
        // sweeps, enchantments or charge scaling.
        double damage = m_21133_(Attributes.f_22281_);
        for (AttributeModifier modifier : weapon.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_))
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION)
                damage += modifier.m_22218_();
        f_20922_ = 0;
        if (target.m_6469_(m_269291_().m_269075_(this), (float) damage) && target instanceof LivingEntity living)
            weapon.m_41640_(living, this);
    }

    @Nullable
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_())
            return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20192_() - 0.3D, m_20189_(), stack);
        // The pickup delay is 10 ticks here, while Minecraft's drop uses 40 and adds a random toss
        // velocity.
        entity.m_32060_();
        if (captureDrops() != null)
            captureDrops().add(entity);
        else
            m_9236_().m_7967_(entity);
        return entity;
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // The entity is built even for an empty stack, while Minecraft's path returns null for
        // one.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20192_() - 0.3D, m_20189_(), stack);
        entity.m_32060_();
        ItemTossEvent event = new ItemTossEvent(entity, this);
        if (MinecraftForge.EVENT_BUS.post(event))
            return null;
        m_9236_().m_7967_(event.getEntity());
        return event.getEntity();
    }

    public boolean m_36298_(BlockState state) {
        boolean vanilla = !state.m_60834_() || inventory.m_36056_().m_41735_(state);
        PlayerEvent.HarvestCheck event = new PlayerEvent.HarvestCheck(this, state, vanilla);
        MinecraftForge.EVENT_BUS.post(event);
        return event.canHarvest();
    }

    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        // This uses the tool's raw speed, without Minecraft's efficiency, potion, underwater or
        // airborne changes.
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, inventory.m_36056_().m_41691_(state), pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getNewSpeed();
    }

    public void m_6915_() {
        if (f_36096_ != null)
            f_36096_.m_6877_(this);
        // Minecraft resets the menu to the inventory menu rather than to null.
        f_36096_ = null;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public void m_5704_(Entity target) {
    }

    public void m_5700_(Entity target) {
    }

    public void m_36346_() {
    }

    public void m_36384_(boolean sprinting) {
    }
}
