/*
 * Checks that loading the mod class registers all three monsters with the expected attributes,
 * renderers and spawn placements. It also checks that loading completes with the distribution set
 * to a dedicated server. Every lookup goes by full id through the entity type registry, so load
 * runs before the helpers are used.
 */
package net.zaltavan.horrormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.zaltavan.horrormod.client.MimicRenderer;
import net.zaltavan.horrormod.client.ObserverRenderer;
import net.zaltavan.horrormod.client.StalkerRenderer;
import org.junit.jupiter.api.Test;

class HorrorModTest {

    /**
     * The id must include the namespace, as in "horrormod:stalker".
     */
    private static EntityType<?> type(String id) {
        return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
    }

    /**
     * attack is boxed so that null can skip that one check, which only the observer's call uses.
     * The values are compared exactly as doubles.
     */
    private static void assertAttributes(String id, double health, Double attack, double followRange, double speed) {
        AttributeSupplier attributes = AttributeSupplier.BY_TYPE.get(type(id));
        assertEquals(health, attributes.value("max_health"));
        if (attack != null) assertEquals(attack, attributes.value("attack_damage"));
        assertEquals(followRange, attributes.value("follow_range"));
        assertEquals(speed, attributes.value("movement_speed"));
    }

    /**
     * Requires ground placement on the MOTION_BLOCKING_NO_LEAVES heightmap, which matches what
     * ModEntities registers.
     */
    private static void assertSpawnsOnGround(String id) {
        SpawnPlacements.Placement placement = SpawnPlacements.placement(type(id));
        assertEquals(SpawnPlacements.Type.ON_GROUND, placement.type());
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, placement.heightmap());
    }

    @Test
    void loadingRegistersAllThreeMonsters() throws Exception {
        FMLJavaModLoadingContext.load(HorrorMod.class);

        // The stalker and the mimic expect the same numbers: 40 health, 5 attack, 64 follow range
        // and 0.3 speed.
        assertAttributes("horrormod:stalker", 40, 5.0, 64, 0.3);
        assertAttributes("horrormod:mimic", 40, 5.0, 64, 0.3);
        // The observer expects half their health and a slower speed of 0.2, and its attack is left
        // unchecked.
        assertAttributes("horrormod:observer", 20, null, 64, 0.2);

        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        // Each type must map to its own renderer class, built with a fresh context.
        assertInstanceOf(StalkerRenderer.class, EntityRenderersEvent.RegisterRenderers.rendererFor(type("horrormod:stalker"), context));
        assertInstanceOf(MimicRenderer.class, EntityRenderersEvent.RegisterRenderers.rendererFor(type("horrormod:mimic"), context));
        assertInstanceOf(ObserverRenderer.class, EntityRenderersEvent.RegisterRenderers.rendererFor(type("horrormod:observer"), context));

        assertSpawnsOnGround("horrormod:stalker");
        assertSpawnsOnGround("horrormod:mimic");
        // The observer has no placement because setupSpawnPlacements registers only the other two.
        assertNull(SpawnPlacements.placement(type("horrormod:observer")));
    }

    @Test
    void loadsOnADedicatedServer() throws Exception {
        // The test passes if load throws nothing while dist is the dedicated server.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        try {
            FMLJavaModLoadingContext.load(HorrorMod.class);
        } finally {
            FMLEnvironment.dist = Dist.CLIENT;
        }
    }
}
