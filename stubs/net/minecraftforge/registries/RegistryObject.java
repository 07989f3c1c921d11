// Stand-in for Forge's RegistryObject: the id of a deferred entry and the entry once registration made it.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }

    public ResourceLocation getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    void set(Object value) {
        this.value = (T) value;
    }
}
