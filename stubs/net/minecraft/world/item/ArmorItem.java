// Stand-in for Minecraft's ArmorItem: a piece of an armor set for one slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final Type f_265916_;
    protected final ArmorMaterial f_40350_;
    private final int defense;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40350_ = material;
        this.f_265916_ = type;
        // Only the defense is kept here; Minecraft's ArmorItem also builds armor, toughness and
        // knockback modifiers from the material.
        this.defense = material.m_7366_(type);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
