// Stand-in for Minecraft's Registry: hands out the holder of a registered key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
