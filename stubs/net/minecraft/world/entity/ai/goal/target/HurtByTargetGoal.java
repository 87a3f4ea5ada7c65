// Stand-in for Minecraft's hurt-by-target goal: targets the last attacker.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Only asks for a new attacker, while Minecraft also checks the hurt time and whether the
        // target is valid.
        return mob.lastAttacker != null && mob.lastAttacker != mob.target;
    }

    @Override
    public void m_8056_() {
        mob.target = mob.lastAttacker;
    }
}
