// Stand-in for Minecraft's Slot: one place of a Container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int f_40217_;
    public final Container f_40218_;
    public int f_40219_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.f_40217_ = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(f_40217_);
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(f_40217_, stack);
        m_6654_();
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    /**
     * Always 64 here, while Minecraft's Slot asks its container for the limit.
     */
    public int m_6641_() {
        return 64;
    }
}
