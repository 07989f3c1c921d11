// Stand-in for Minecraft's EnchantmentHelper: reads and writes a stack's enchantments.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.getAllEnchantments().getOrDefault(enchantment, 0);
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return new LinkedHashMap<>(stack.getAllEnchantments());
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.setEnchantments(enchantments);
    }

    public static float m_44821_(LivingEntity entity) {
        int level = m_44843_(Enchantments.f_44983_, entity.m_21205_());
        return level > 0 ? 1.0F - 1.0F / (level + 1) : 0.0F;
    }
}
