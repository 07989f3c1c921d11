// Stand-in for Minecraft's ItemStack (with Forge's hooks): an item, a count, damage, a tag, enchantments and attribute modifiers.
package net.minecraft.world.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable
    private final Item item;
    private int count, damage;
    @Nullable
    private CompoundTag tag;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> modifiers = new EnumMap<>(EquipmentSlot.class);

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    public ItemStack m_41777_() {
        if (m_41619_())
            return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        copy.enchantments = new LinkedHashMap<>(enchantments);
        modifiers.forEach((slot, map) -> copy.modifiers.put(slot, ArrayListMultimap.create(map)));
        return copy;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag) && a.enchantments.equals(b.enchantments);
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public void m_41749_(String key) {
        // Unlike Minecraft, a tag left empty is kept rather than set back to null, so m_150942_
        // then sees it as differing from a stack with no tag.
        if (tag != null)
            tag.m_128473_(key);
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public boolean m_41763_() {
        return !m_41619_() && item.m_41462_() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_())
            return;
        // No creative-mode, client-side or Unbreaking check here, unlike Minecraft, so every call
        // adds the full amount.
        damage += amount;
        if (damage >= item.m_41462_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public void m_41663_(Enchantment enchantment, int level) {
        // Unlike Minecraft, which appends another entry to its list, enchanting again with the
        // same enchantment replaces its level.
        enchantments.put(enchantment, level);
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        return new LinkedHashMap<>(enchantments);
    }

    /** Where EnchantmentHelper.setEnchantments writes (the real game keeps them in the tag). */
    public void setEnchantments(Map<Enchantment, Integer> enchantments) {
        this.enchantments = new LinkedHashMap<>(enchantments);
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, @Nullable EquipmentSlot slot) {
        modifiers.computeIfAbsent(slot, s -> ArrayListMultimap.create()).put(attribute, modifier);
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // Forge's attribute modifier event is not posted here, so listeners cannot change these
        // modifiers.
        if (!modifiers.isEmpty())
            return modifiers.getOrDefault(slot, ArrayListMultimap.create());
        return m_41720_().m_7167_(slot);
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        if (!m_41619_())
            item.m_6883_(this, level, entity, slot, selected);
    }

    public void m_41640_(LivingEntity target, Player attacker) {
        m_41720_().m_7579_(this, target, attacker);
    }

    public boolean m_41735_(BlockState state) {
        return m_41720_().m_8096_(state);
    }

    public float m_41691_(BlockState state) {
        return m_41720_().m_8102_(this, state);
    }

    public AABB getSweepHitBox(Player player, Entity target) {
        return target.m_20191_().m_82377_(1.0D, 0.25D, 1.0D);
    }

    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // Unlike Minecraft, the first line is the registry key rather than the display name, and
        // only main-hand modifiers are listed, as raw amounts.
        lines.add(Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_()))));
        m_41638_(EquipmentSlot.MAINHAND).forEach((attribute, modifier) -> lines.add(Component.m_237113_(" " + modifier.m_22218_() + " ").m_7220_(Component.m_237115_(attribute.m_22087_()))));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
