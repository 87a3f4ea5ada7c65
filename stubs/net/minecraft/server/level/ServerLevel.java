// Stand-in for Minecraft's server level, with the host-side calls that play the game's part.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server = new MinecraftServer(new PlayerList(players));
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, ResourceLocation> biomes = new HashMap<>();
    public final Set<BlockPos> lit = new HashSet<>();
    public boolean peaceful;

    public ServerLevel() {
        super(false);
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only records the call and returns count, unlike Minecraft, which sends the particles to
        // nearby players and returns how many players got them.
        played.add(new Played(particle, x, y, z));
        return count;
    }

    @Override
    public Holder m_204166_(BlockPos pos) {
        // A position with no set biome gives plains here, while Minecraft reads the biome stored
        // in the chunk.
        return new Holder(biomes.getOrDefault(pos, new ResourceLocation("plains")));
    }

    @Override
    public boolean isPeaceful() {
        return peaceful;
    }

    @Override
    public boolean isDark(BlockPos pos) {
        return !lit.contains(pos);
    }

    // Host side from here on.
    public Player addPlayer(String name, double x, double y, double z) {
        Player player = new Player(this, name);
        player.m_6034_(x, y, z);
        players.add(player);
        return player;
    }

    // As the summon command.
    @SuppressWarnings("unchecked")
    public <T extends Entity> T summon(String id, double x, double y, double z) {
        T entity = ((EntityType<T>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id))).create(this);
        entity.m_6034_(x, y, z);
        entities.add(entity);
        return entity;
    }

    // As a chunk reloading.
    public <T extends LivingEntity> T reload(String id, T entity) {
        CompoundTag tag = new CompoundTag();
        entity.m_7380_(tag);
        entity.m_146870_();
        T loaded = summon(id, entity.x, entity.y, entity.z);
        loaded.customName = entity.customName;
        loaded.gear.putAll(entity.gear);
        loaded.health = entity.health;
        loaded.m_7378_(tag);
        return loaded;
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            for (Entity entity : List.copyOf(entities)) {
                if (entity.removed) continue;
                entity.f_19797_++;
                entity.m_8119_();
            }
            entities.removeIf(entity -> entity.removed);
        }
    }

    // A hit by the attacker itself.
    public boolean hit(LivingEntity target, Entity attacker, float amount) {
        return target.m_6469_(new DamageSource(attacker, attacker), amount);
    }

    // A projectile from the shooter.
    public boolean shoot(Entity shooter, LivingEntity target, float amount) {
        Projectile projectile = new Projectile(this);
        projectile.m_6034_(shooter.x, shooter.y, shooter.z);
        return target.m_6469_(new DamageSource(projectile, shooter), amount);
    }
}
