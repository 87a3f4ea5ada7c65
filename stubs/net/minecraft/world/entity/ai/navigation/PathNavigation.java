// Stand-in for Minecraft's navigation: keeps the entity or point that it was last sent to, with the speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    public Entity following;
    public Vec3 destination;
    public double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        m_26573_();
        this.following = entity;
        this.speed = speed;
        // Always succeeds here, unlike Minecraft, which returns false when it finds no path to the
        // target.
        return true;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        m_26573_();
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void m_26573_() {
        following = null;
        destination = null;
    }

    public boolean m_26571_() {
        return following == null && destination == null;
    }

    // Host side.
    public void arrive() {
        Vec3 end = following != null ? following.m_20182_() : destination;
        mob.m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
        m_26573_();
    }
}
