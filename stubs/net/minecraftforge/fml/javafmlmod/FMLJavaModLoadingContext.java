// Stand-in for Forge's mod loading context: loads a @Mod class and posts the mod-bus events in Forge's order.
package net.minecraftforge.fml.javafmlmod;

import java.nio.charset.StandardCharsets;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    // Host side.
    public static Object load(Class<?> modClass) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        String toml = new String(modClass.getResourceAsStream("/META-INF/mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        if (mod == null || !toml.contains("modId=\"" + mod.value() + "\"")) {
            throw new IllegalStateException(modClass + " is no mod that META-INF/mods.toml lists");
        }
        current = new FMLJavaModLoadingContext();
        Object instance = modClass.getConstructor().newInstance();
        IEventBus bus = current.modEventBus;
        // Posted once for all registries; Forge posts a separate RegisterEvent for each registry.
        bus.post(new RegisterEvent());
        bus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        bus.post(setup);
        setup.runEnqueuedWork();
        // Posted on either side here; Forge fires it only on the client.
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        return instance;
    }
}
