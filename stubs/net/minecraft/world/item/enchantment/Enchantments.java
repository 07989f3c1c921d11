// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod reads and writes.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44965_ = new Enchantment(false); // protection
    public static final Enchantment f_44966_ = new Enchantment(false); // fire protection
    public static final Enchantment f_44967_ = new Enchantment(false); // feather falling
    public static final Enchantment f_44968_ = new Enchantment(false); // blast protection
    public static final Enchantment f_44969_ = new Enchantment(false); // projectile protection
    public static final Enchantment f_44972_ = new Enchantment(false); // thorns
    public static final Enchantment f_220304_ = new Enchantment(false); // swift sneak
    public static final Enchantment f_44975_ = new Enchantment(true); // curse of binding
    public static final Enchantment f_44977_ = new Enchantment(false); // sharpness
    public static final Enchantment f_44981_ = new Enchantment(false); // fire aspect
    public static final Enchantment f_44982_ = new Enchantment(false); // looting
    public static final Enchantment f_44983_ = new Enchantment(false); // sweeping edge
    public static final Enchantment f_44984_ = new Enchantment(false); // efficiency
    public static final Enchantment f_44986_ = new Enchantment(false); // unbreaking
    public static final Enchantment f_44963_ = new Enchantment(true); // curse of vanishing
}
