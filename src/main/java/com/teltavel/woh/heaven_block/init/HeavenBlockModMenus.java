/*
 * Declares the deferred menu-type register for the heaven_block namespace and its one entry, the
 * duplicate menu type built around DuplicateMenu.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.world.inventory.DuplicateMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeavenBlockModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES,
			"heaven_block");
	/**
	 * IForgeMenuType.create hands the extra data buffer sent on menu open to DuplicateMenu::new,
	 * so that constructor receives it too.
	 */
	public static final RegistryObject<MenuType<DuplicateMenu>> DUPLICATE = REGISTRY.register("duplicate",
			() -> IForgeMenuType.create(DuplicateMenu::new));
}
