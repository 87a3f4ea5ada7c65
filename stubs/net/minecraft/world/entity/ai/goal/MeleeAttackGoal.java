// Stand-in for Minecraft's melee goal: follows a living target and hits it within reach, once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private static final double REACH = 2.0;
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.target != null && mob.target.m_6084_();
    }

    @Override
    public void m_8056_() {
        cooldown = 0;
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(mob.target, 30.0F, 30.0F);
        mob.m_21573_().m_5624_(mob.target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        // Reach is fixed at 2 here, while Minecraft works it out from the widths of the mob and
        // target.
        if (cooldown == 0 && mob.m_20270_(mob.target) <= REACH) {
            cooldown = 20;
            mob.target.m_6469_(new DamageSource(mob, mob), (float) mob.attributes.value(Attributes.f_22281_));
        }
    }
}
