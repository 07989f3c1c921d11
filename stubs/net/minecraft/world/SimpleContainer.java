// Stand-in for Minecraft's SimpleContainer: a fixed number of item stacks.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] f_19147_;

    public SimpleContainer(int size) {
        this.f_19147_ = new ItemStack[size];
        Arrays.fill(f_19147_, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return f_19147_.length;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return index >= 0 && index < f_19147_.length ? f_19147_[index] : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        // Minecraft's version then marks the container changed; this one does not.
        f_19147_[index] = stack;
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_())
            stack.m_41764_(m_6893_());
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }
}
