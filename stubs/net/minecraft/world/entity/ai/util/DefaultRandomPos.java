// Stand-in for Minecraft's random position finder.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 awayFrom) {
        RandomSource random = mob.f_19796_;
        Vec3 away = mob.m_20182_().m_82546_(awayFrom);
        double angle = Math.atan2(away.f_82481_, away.f_82479_) + (random.nextDouble() - 0.5) * Math.PI / 2;
        double distance = 1 + random.nextDouble() * (horizontal - 1);
        // Never null here, whereas Minecraft returns null when it finds no suitable spot.
        return mob.m_20182_().m_82549_(new Vec3(Math.cos(angle) * distance, random.nextInt(2 * vertical + 1) - vertical, Math.sin(angle) * distance));
    }
}
