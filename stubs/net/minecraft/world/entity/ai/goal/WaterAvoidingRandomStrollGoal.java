// Stand-in for Minecraft's stroll goal: keeps its flag and does no more.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        m_7021_(EnumSet.of(Flag.MOVE));
    }
}
