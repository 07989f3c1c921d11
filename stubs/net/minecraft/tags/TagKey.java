// Stand-in for Minecraft's TagKey: a named tag; the stand-in keeps each tag's members by its name.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private static final Map<ResourceLocation, Set<Object>> MEMBERS = new HashMap<>();
    private final ResourceLocation location;

    private TagKey(ResourceLocation location) {
        this.location = location;
    }

    /**
     * The registry is ignored, so unlike Minecraft, same-named tags share members.
     */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(location);
    }

    /** Host: puts a value in this tag, as the tag files would. */
    public void bind(T value) {
        MEMBERS.computeIfAbsent(location, l -> new HashSet<>()).add(value);
    }

    public boolean contains(T value) {
        return MEMBERS.getOrDefault(location, Set.of()).contains(value);
    }
}
