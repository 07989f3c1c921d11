package com.teltavel.woh.heaven_block;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModLoader;

/** The game the tests play in: the mod loaded once through the stand-in's loader, and a fresh level per test. */
public final class TestGame {
	static {
		// Runs once per test JVM, when TestGame is first used; every test shares the loaded mod.
		ModLoader.load();
	}

	private TestGame() {
	}

	public static ServerLevel level() {
		// A new server for each level, so levels never share entities or commands.
		return new ServerLevel(new MinecraftServer());
	}

	/** The one player: the client's local player and the server's player, joined to the level. */
	public static LocalPlayer player(ServerLevel level) {
		LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
		level.m_7967_(player);
		// Each call replaces the client's player, so with several players only the last one is the
		// client's.
		Minecraft.m_91087_().f_91074_ = player;
		return player;
	}

	public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(level);
		// Placed before it joins the level, so it never appears at the origin.
		entity.m_6034_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	/** A blow that lands whatever the target's invulnerability left by an earlier one. */
	public static void hit(LivingEntity target, DamageSource source, float amount) {
		// Zeroed first, or a second blow within the cool-down would be ignored.
		target.f_19802_ = 0;
		target.m_6469_(source, amount);
	}

	/** The items lying in the level. */
	public static List<Item> itemsOnGround(ServerLevel level) {
		List<Item> items = new ArrayList<>();
		for (Entity entity : level.m_8583_())
			if (entity instanceof ItemEntity item)
				items.add(item.m_32055_().m_41720_());
		return items;
	}
}
