// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12313_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.attack.crit"));
    public static final SoundEvent f_12314_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.attack.knockback"));
    public static final SoundEvent f_12317_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.attack.sweep"));
    public static final SoundEvent f_12318_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.attack.weak"));
}
