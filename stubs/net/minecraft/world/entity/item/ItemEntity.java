// Stand-in for Minecraft's ItemEntity: a dropped stack, with its health and age (saved as "Health" and "Age").
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int health = 5, age, pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        // This gives no random toss velocity, unlike Minecraft.
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32060_() {
        pickupDelay = 10;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128376_("Health", (short) health);
        tag.m_128376_("Age", (short) age);
        tag.m_128376_("PickupDelay", (short) pickupDelay);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        health = tag.m_128448_("Health");
        age = tag.m_128448_("Age");
        if (tag.m_128441_("PickupDelay"))
            pickupDelay = tag.m_128448_("PickupDelay");
    }
}
