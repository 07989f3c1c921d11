// Stand-in for Forge's ForgeRegistry: entries by id in registration order; one registry per registry key.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    public static final Map<ResourceKey<? extends Registry<?>>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceKey<V>> keys = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    @Override
    public void register(ResourceLocation id, V value) {
        // Forge refuses entries to a locked registry; this stub accepts them at any time.
        entries.put(id, value);
        keys.put(value, ResourceKey.m_135785_(key, id));
    }

    @Override
    public V getValue(ResourceLocation id) {
        // An unknown id gives null here, while Forge returns the default entry in defaulted
        // registries such as blocks.
        return entries.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.containsKey(value) ? keys.get(value).m_135782_() : null;
    }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        return Optional.ofNullable(keys.get(value));
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }
}
