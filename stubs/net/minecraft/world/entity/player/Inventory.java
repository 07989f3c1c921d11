// Stand-in for Minecraft's Inventory: a player's 36 item slots, 4 armor slots and offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final ItemStack[] f_35974_ = new ItemStack[36];
    public final ItemStack[] f_35975_ = new ItemStack[4];
    public final ItemStack[] f_35976_ = new ItemStack[1];
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
        for (ItemStack[] part : new ItemStack[][] {f_35974_, f_35975_, f_35976_})
            Arrays.fill(part, ItemStack.f_41583_);
    }

    public ItemStack m_36056_() {
        return f_35974_[f_35977_];
    }

    public ItemStack m_36052_(int slot) {
        return f_35975_[slot];
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // Every slot from 40 up maps to the offhand here, while Minecraft gives the empty stack
        // past 40.
        return slot < 36 ? f_35974_[slot] : slot < 40 ? f_35975_[slot - 36] : f_35976_[0];
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36)
            f_35974_[slot] = stack;
        else if (slot < 40)
            f_35975_[slot - 36] = stack;
        else
            f_35976_[0] = stack;
    }

    /**
     * This does nothing here, while Minecraft counts each change.
     */
    @Override
    public void m_6596_() {
    }

    /**
     * Only the owner passes here, while Minecraft accepts any player within 8 blocks.
     */
    @Override
    public boolean m_6542_(Player player) {
        return player == f_35978_;
    }

    /**
     * This fills the main slots in order, while Minecraft tops up the selected and offhand stacks
     * first.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_[i];
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack) && slot.m_41613_() < slot.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++)
            if (f_35974_[i].m_41619_()) {
                f_35974_[i] = stack.m_41777_();
                f_35974_[i].m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
                stack.m_41774_(f_35974_[i].m_41613_());
            }
        return stack.m_41619_();
    }

    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack))
            f_35978_.m_36176_(stack, false);
    }

    public boolean m_36063_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++)
            if (!m_8020_(i).m_41619_() && ItemStack.m_150942_(m_8020_(i), stack))
                return true;
        return false;
    }

    public void m_36068_() {
        for (int i = 0; i < m_6643_(); i++)
            if (!m_8020_(i).m_41619_())
                m_8020_(i).m_41666_(f_35978_.m_9236_(), f_35978_, i < 36 ? i : i < 40 ? i - 36 : 0, i == f_35977_);
    }

    public void m_36071_() {
        for (int i = 0; i < m_6643_(); i++)
            if (!m_8020_(i).m_41619_()) {
                f_35978_.m_7197_(m_8020_(i), true, false);
                m_6836_(i, ItemStack.f_41583_);
            }
    }
}
