// Stand-in for Minecraft's Mth: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    /**
     * This is exact, while Minecraft's uses a lookup table.
     */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }
}
