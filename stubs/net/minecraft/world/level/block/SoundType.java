// Stand-in for Minecraft's SoundType: the sounds of a block (none are played).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56716_ = new SoundType();
    public static final SoundType f_56725_ = new SoundType();
    public static final SoundType f_56742_ = new SoundType();
    public static final SoundType f_56743_ = new SoundType();
}
