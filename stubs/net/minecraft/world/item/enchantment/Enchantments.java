// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod reads and writes.
package net.minecraft.world.item.enchantment;

/**
 * Bare objects with no level limits or rarity, unlike Minecraft's.
 */
public class Enchantments {
    public static final Enchantment f_44965_ = new Enchantment(); // protection
    public static final Enchantment f_44966_ = new Enchantment(); // fire protection
    public static final Enchantment f_44967_ = new Enchantment(); // feather falling
    public static final Enchantment f_44968_ = new Enchantment(); // blast protection
    public static final Enchantment f_44969_ = new Enchantment(); // projectile protection
    public static final Enchantment f_44972_ = new Enchantment(); // thorns
    public static final Enchantment f_220304_ = new Enchantment(); // swift sneak
    public static final Enchantment f_44975_ = new Enchantment(); // curse of binding
    public static final Enchantment f_44977_ = new Enchantment(); // sharpness
    public static final Enchantment f_44981_ = new Enchantment(); // fire aspect
    public static final Enchantment f_44982_ = new Enchantment(); // looting
    public static final Enchantment f_44983_ = new Enchantment(); // sweeping edge
    public static final Enchantment f_44984_ = new Enchantment(); // efficiency
    public static final Enchantment f_44986_ = new Enchantment(); // unbreaking
    public static final Enchantment f_44963_ = new Enchantment(); // curse of vanishing
}
