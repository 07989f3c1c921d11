// Stand-in for Forge's DeferredRegister: keeps named suppliers, makes the entries when RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
        return new DeferredRegister<>(reg.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        // Forge rejects a duplicate name or a call after registration; this stub keeps both, and
        // late entries are never made.
        entries.put(ro, sup);
        return ro;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
            if (!event.getRegistryKey().equals(registryKey)) return;
            ForgeRegistry<T> registry = ForgeRegistry.of(registryKey);
            entries.forEach((ro, sup) -> {
                T value = (T) sup.get();
                registry.register(ro.getId(), value);
                ro.set(value);
            });
        });
    }
}
