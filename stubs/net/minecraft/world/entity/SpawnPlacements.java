// Stand-in for Minecraft's spawn placement table.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private static final Map<EntityType<?>, Placement> PLACEMENTS = new HashMap<>();

    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> rule) {
        // A second entry for a type replaces the first here, whereas Minecraft throws on such a
        // duplicate.
        PLACEMENTS.put(type, new Placement(placement, heightmap, rule));
    }

    // Host side.
    public static Placement placement(EntityType<?> type) {
        return PLACEMENTS.get(type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean check(EntityType<T> type, ServerLevel level, BlockPos pos) {
        return ((SpawnPredicate<T>) PLACEMENTS.get(type).rule()).test(type, level, MobSpawnType.NATURAL, pos, level.random);
    }

    public record Placement(Type type, Heightmap.Types heightmap, SpawnPredicate<?> rule) {
    }

    public enum Type {
        ON_GROUND
    }

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
