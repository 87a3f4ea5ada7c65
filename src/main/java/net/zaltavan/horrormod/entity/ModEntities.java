/*
 * Declares the mod's three monster types through two deferred registers that share the entity type
 * registry and the horrormod namespace: the stalker goes in one, and the mimic and observer in the
 * other. register must attach both registers to the mod event bus, because the type suppliers only
 * run when a register fires. The get calls in setupSpawnPlacements need those types to exist
 * already. That method gives the stalker and the mimic ground spawn placements, each with its own
 * rule check, and gives the observer none.
 */
package net.zaltavan.horrormod.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * This register holds only the stalker. Its type object is built by the supplier when the
     * register fires on the bus, not when this class loads.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "horrormod");

    /**
     * Unlike the mimic and the observer below, which pass the bare path to m_20712_, the stalker
     * passes the full "horrormod:stalker" string.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER = ENTITIES.register("stalker",
            () -> EntityType.Builder.m_20704_(StalkerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_(new ResourceLocation("horrormod", "stalker").toString()));

    /**
     * Nothing is registered until register attaches this to the mod event bus during mod setup.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "horrormod");

    public static final RegistryObject<EntityType<MimicEntity>> MIMIC =
            ENTITY_TYPES.register("mimic", () ->
                    EntityType.Builder.<MimicEntity>m_20704_(MimicEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("mimic"));

    public static final RegistryObject<EntityType<ObserverEntity>> OBSERVER =
            ENTITY_TYPES.register("observer", () ->
                    EntityType.Builder.<ObserverEntity>m_20704_(ObserverEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("observer"));

    /**
     * Both registers must be attached. If either is left out, its types never register, and the
     * matching get in setupSpawnPlacements has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
        ENTITY_TYPES.register(eventBus);
    }

    /**
     * Takes the common setup event. The observer gets no placement here, so HorrorModTest expects
     * SpawnPlacements.placement to give null for it.
     */
    public static void setupSpawnPlacements(FMLCommonSetupEvent event) {
        // Deferred to the main thread, because common setup runs in parallel across mods and the
        // spawn placement table is shared state.
        event.enqueueWork(() -> {
            // The stalker and the mimic share the placement type and heightmap and differ only in
            // their rule check. SpawnRulesTest shows that both checks allow underground spawns and
            // certain biomes, but refuse lit blocks and peaceful difficulty.
            SpawnPlacements.m_21754_(
                ModEntities.STALKER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                StalkerEntity::checkStalkerSpawnRules
            );
            SpawnPlacements.m_21754_(
                ModEntities.MIMIC.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                MimicEntity::checkMimicSpawnRules
            );
        });
    }
}
