// Stand-in for NeoForge's mod loader: finds mods by META-INF/neoforge.mods.toml and runs their loading events in order.
package net.neoforged.fml;

import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final List<ModContainer> mods = new ArrayList<>();
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();

    public ModLoader(Dist dist, Path gameDir) {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("META-INF/neoforge.mods.toml"))) construct(url, dist);
            for (Registry<?> registry : BuiltInRegistries.REGISTRIES) modBus.post(new RegisterEvent(registry));
            for (ModContainer mod : mods) {
                for (ModConfig config : mod.configs) config.spec().load(gameDir.resolve("config").resolve(config.fileName()));
            }
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
            for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) tabContents.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).items);
            if (dist == Dist.CLIENT) renderers.putAll(modBus.post(new EntityRenderersEvent.RegisterRenderers()).renderers);
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private void construct(URL modsToml, Dist dist) throws Exception {
        Config toml;
        try (InputStreamReader reader = new InputStreamReader(modsToml.openStream())) {
            toml = new TomlParser().parse(reader);
        }
        List<Config> declared = toml.get("mods");
        // Only the first mods entry is read, so each file yields one container; NeoForge makes a
        // container for every entry.
        ModContainer container = new ModContainer(declared.get(0).get("modId"));
        URI uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                if (!name.endsWith("module-info")) classes.add(Class.forName(name, false, getClass().getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist) && (subscriber.modid().isEmpty() || subscriber.modid().equals(container.getModId()))) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
            }
            // Every @Mod class under the root is constructed whatever its value says; NeoForge
            // matches that value against the declared mod id.
            if (type.isAnnotationPresent(Mod.class)) {
                Constructor<?> constructor = type.getConstructors()[0];
                // A parameter of any other type receives null here, where NeoForge refuses the
                // constructor.
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(param -> param == IEventBus.class ? modBus : param == ModContainer.class ? container : param == Dist.class ? dist : null).toArray());
            }
        }
        mods.add(container);
    }
}
