// Stand-in for Minecraft's level: players, water and solid blocks, and the sounds and particles it played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource random = new RandomSource(1);
    public final List<Player> players = new ArrayList<>();
    public final Set<BlockPos> water = new HashSet<>();
    public final Set<BlockPos> solid = new HashSet<>();
    public final List<Played> played = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public record Played(String name, double x, double y, double z) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public abstract MinecraftServer m_7654_();

    /**
     * A negative distance finds no player here, whereas Minecraft treats it as no limit and also
     * skips spectators.
     */
    public Player m_45930_(Entity entity, double distance) {
        return players.stream().filter(player -> !player.removed && entity.m_20270_(player) < distance)
                .min(Comparator.comparingDouble(entity::m_20270_)).orElse(null);
    }

    /**
     * Only records name and position; the excluded player, source, volume and pitch are ignored.
     */
    public void m_5594_(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        played.add(new Played(sound, pos.x(), pos.y(), pos.z()));
    }

    public boolean isClear(Vec3 from, Vec3 to) {
        Vec3 step = to.m_82546_(from);
        int steps = (int) Math.ceil(Math.sqrt(step.f_82479_ * step.f_82479_ + step.f_82480_ * step.f_82480_ + step.f_82481_ * step.f_82481_) * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 at = from.m_82549_(step.m_82490_((double) i / steps));
            if (solid.contains(BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_))) return false;
        }
        return true;
    }
}
