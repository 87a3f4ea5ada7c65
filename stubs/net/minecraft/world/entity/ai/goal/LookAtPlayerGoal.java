// Stand-in for Minecraft's look-at-player goal: keeps its flag and does no more.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) {
        m_7021_(EnumSet.of(Flag.LOOK));
    }
}
