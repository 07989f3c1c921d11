package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shared base for the four Hebium armor pieces. Each subclass only picks its armor type and
 * texture file.
 */
public abstract class HebiumItem extends ArmorItem {
	public HebiumItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public String m_6082_() {
				return "hebium";
			}

			@Override
			public int m_266425_(ArmorItem.Type type) {
				// 0 uses: never worn down, like the Hebium tools' tier
				return 0;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Indexed by the slot's m_20749_ value: 0 gives 4, 1 gives 8, 2 gives 10 and 3
				// gives 4. Any index above 3 throws ArrayIndexOutOfBoundsException.
				return new int[]{4, 8, 10, 4}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 127;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_netherite"));
			}

			@Override
			public Ingredient m_6230_() {
				// Only the Hebium ingot matches this ingredient.
				return Ingredient.m_43927_(new ItemStack(HeavenBlockModItems.HEBIUM_INGOT.get()));
			}

			@Override
			public float m_6651_() {
				return 10;
			}

			@Override
			public float m_6649_() {
				return 0.2f;
			}
		}, type, properties);
	}

	public static class Helmet extends HebiumItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "heaven_block:textures/models/armor/hebium__layer_1.png";
		}
	}

	public static class Chestplate extends HebiumItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "heaven_block:textures/models/armor/hebium__layer_1.png";
		}
	}

	public static class Leggings extends HebiumItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
		}

		/**
		 * The leggings alone use layer 2; the helmet, chestplate and boots all share layer 1.
		 */
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "heaven_block:textures/models/armor/hebium__layer_2.png";
		}
	}

	public static class Boots extends HebiumItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC));
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "heaven_block:textures/models/armor/hebium__layer_1.png";
		}
	}

	public static class abilityHandler {
		// The full set: helmet, chestplate, leggings and boots in the four armor slots
		public static boolean isInUltimateArmor(Player player) {
			// Armor index 3 must hold the helmet and index 0 the boots. A piece in the wrong slot,
			// or any other item, makes the whole check false. Only the item is compared, so the
			// pieces' tags and enchantments do not matter.
			return player.m_150109_().m_36052_(3).m_41720_() == HeavenBlockModItems.HEBIUM_HELMET.get()
					&& player.m_150109_().m_36052_(2).m_41720_() == HeavenBlockModItems.HEBIUM_CHESTPLATE.get()
					&& player.m_150109_().m_36052_(1).m_41720_() == HeavenBlockModItems.HEBIUM_LEGGINGS.get()
					&& player.m_150109_().m_36052_(0).m_41720_() == HeavenBlockModItems.HEBIUM_BOOTS.get();
		}
	}
}
