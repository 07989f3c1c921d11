// Stand-in for Forge's IForgeRegistry: a registry's entries by id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only a small part of Forge's registry methods.
 */
public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Optional<ResourceKey<V>> getResourceKey(V value);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
    ResourceKey<Registry<V>> getRegistryKey();
}
