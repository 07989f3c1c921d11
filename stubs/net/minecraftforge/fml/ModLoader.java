// Stand-in for FML's mod loading: finds the mod and its event subscribers, constructs it and fires the loading events.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final IEventBus MOD_BUS = new EventBus();
    private static boolean loaded;

    public static IEventBus modBus() {
        return MOD_BUS;
    }

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            URL toml = loader.getResource("META-INF/mods.toml");
            String modId;
            try (InputStream in = toml.openStream()) {
                // Only the first modId in the file is used; FML loads every mod the file lists.
                Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                modId = m.find() ? m.group(1) : null;
            }
            Class<?> modClass = null;
            for (String name : classNames(toml.toURI())) {
                Class<?> c = Class.forName(name, false, loader);
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The Dist value() is ignored, so client-only subscribers register on any side;
                // FML registers a subscriber only when its dists include the running one.
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) subscriber.bus().bus().get().register(c);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
            }
            if (modClass == null) throw new IllegalStateException("No @Mod class for mod id " + modId);
            Constructor<?> constructor = modClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            constructor.newInstance();

            MethodHandles.lookup().ensureInitialized(CreativeModeTabs.class);
            List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.<ResourceKey<? extends Registry<?>>>of(Registries.f_256840_,
                    Registries.f_256747_, Registries.f_256939_, Registries.f_256913_, Registries.f_256798_, Registries.f_279569_));
            ForgeRegistry.REGISTRIES.keySet().stream().filter(k -> !order.contains(k)).toList().forEach(order::add);
            for (ResourceKey<? extends Registry<?>> key : order) MOD_BUS.post(new RegisterEvent(key));

            Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
            MOD_BUS.post(new EntityAttributeCreationEvent(attributes));
            attributes.forEach(DefaultAttributes::put);
            MOD_BUS.post(new FMLCommonSetupEvent());
            // Client setup and renderer registration always fire here; FML fires them only on the
            // physical client.
            MOD_BUS.post(new FMLClientSetupEvent());
            MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
            ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
            // Tabs are filled once here, at load; in the game, tab contents are rebuilt, and this
            // event posted again, whenever the display parameters change.
            for (CreativeModeTab tab : tabs.getValues()) {
                if (tab.displayItemsGenerator != null)
                    tab.displayItemsGenerator.m_257865_(new CreativeModeTab.ItemDisplayParameters(), item -> tab.m_261235_().add(new ItemStack(item)));
                MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab, tabs.getResourceKey(tab).orElseThrow()));
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            if (e instanceof RuntimeException r) throw r;
            throw new RuntimeException(e);
        }
    }

    // The classes beside META-INF/mods.toml (a classes directory or a jar), sorted by name.
    private static List<String> classNames(URI toml) throws Exception {
        Path root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/") : Path.of(toml).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.endsWith("-info.class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('\\', '.').replace('/', '.')).sorted().toList();
        }
    }
}
