/*
 * Checks the spawn rule each of the stalker and the mimic registers, on a new server level with
 * its default biome. Spawns are allowed underground, refused at the plains surface, and allowed at
 * the surface in five listed biomes. They are refused on a lit block and, in peaceful difficulty,
 * even underground.
 */
package net.zaltavan.horrormod.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.zaltavan.horrormod.HorrorMod;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class SpawnRulesTest {

    @ParameterizedTest
    @ValueSource(strings = {"horrormod:stalker", "horrormod:mimic"})
    void spawnsUndergroundOrInItsBiomesWhereMonstersMay(String id) throws Exception {
        FMLJavaModLoadingContext.load(HorrorMod.class);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
        ServerLevel level = new ServerLevel();
        BlockPos surface = new BlockPos(0, 64, 0);
        // The two positions differ only in y, so any change in the result comes from depth, biome,
        // light or difficulty.
        BlockPos underground = new BlockPos(0, -1, 0);

        assertTrue(SpawnPlacements.check(type, level, underground));
        // With no biome set, the surface counts as plains, as the message says, and is refused.
        assertFalse(SpawnPlacements.check(type, level, surface), "plains");
        for (String biome : new String[] {"dark_forest", "taiga", "snowy_taiga", "desert", "mangrove_swamp"}) {
            level.biomes.put(surface, new ResourceLocation(biome));
            assertTrue(SpawnPlacements.check(type, level, surface), biome);
        }
        // The surface is still in the last biome set, mangrove_swamp, so light alone turns the
        // result to false.
        level.lit.add(surface);
        assertFalse(SpawnPlacements.check(type, level, surface), "lit");
        // Peaceful is checked underground, where the spawn was allowed before, so difficulty alone
        // refuses it.
        level.peaceful = true;
        assertFalse(SpawnPlacements.check(type, level, underground), "peaceful");
    }
}
