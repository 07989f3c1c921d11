// Stand-in for Minecraft's RegistryAccess: the level's data registries (damage types), one holder per key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Holder.Reference<?>> holders = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> registry) {
        // This never throws for unknown keys, unlike Minecraft.
        return key -> (Holder.Reference<E>) holders.computeIfAbsent(key, k -> new Holder.Reference<>(key));
    }
}
