/*
 * Mod entry point: the constructor takes the mod event bus, hands it to ModEntities, then adds
 * listeners for the three entities' attributes, their renderers (client only) and their spawn
 * placements.
 */
package net.zaltavan.horrormod;

import net.zaltavan.horrormod.client.MimicRenderer;
import net.zaltavan.horrormod.client.ObserverRenderer;
import net.zaltavan.horrormod.client.StalkerRenderer;
import net.zaltavan.horrormod.entity.MimicEntity;
import net.zaltavan.horrormod.entity.ModEntities;
import net.zaltavan.horrormod.entity.ObserverEntity;
import net.zaltavan.horrormod.entity.StalkerEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("horrormod")
public class HorrorMod {

    public HorrorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // ModEntities gets the bus before any listener is added, and the listeners below read its
        // STALKER, MIMIC and OBSERVER holders with get().
        ModEntities.register(modEventBus);
        
        modEventBus.addListener(this::registerAttributes);
        // Renderers are client classes that a dedicated server lacks.
        if (FMLEnvironment.dist.isClient()) modEventBus.addListener(this::registerRenderers);
        modEventBus.addListener(ModEntities::setupSpawnPlacements);
    }

    /**
     * Pairs each of the three entity types with the builder from its own class's createAttributes,
     * finished with m_22265_.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.STALKER.get(), StalkerEntity.createAttributes().m_22265_());
        event.put(ModEntities.MIMIC.get(), MimicEntity.createAttributes().m_22265_());
        event.put(ModEntities.OBSERVER.get(), ObserverEntity.createAttributes().m_22265_());
    }

    /**
     * Binds each entity type to its renderer's constructor as a factory; only registered when the
     * constructor's client check passes.
     */
    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.STALKER.get(), StalkerRenderer::new);
        event.registerEntityRenderer(ModEntities.MIMIC.get(), MimicRenderer::new);
        event.registerEntityRenderer(ModEntities.OBSERVER.get(), ObserverRenderer::new);
    }
}
