// Stand-in for Minecraft's entity: a position in a level, a name and the flags that the mod sets.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public int f_19797_;
    public final RandomSource f_19796_;
    private final Level level;
    public double x, y, z;
    public Component customName;
    public boolean nameVisible, invisible, noGravity, removed;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        this.f_19796_ = new RandomSource(level == null ? 0 : level.random.nextLong());
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * This is empty here, unlike Minecraft, where this method runs the entity's base per-tick
     * update.
     */
    public void m_8119_() {
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_20340_(boolean visible) {
        nameVisible = visible;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20072_() {
        return level.water.contains(m_20183_());
    }

    public void m_146870_() {
        removed = true;
    }

    public void m_19983_(ItemStack stack) {
        // Adds the stack to the level's drop list, even when it is empty, whereas Minecraft skips
        // empty stacks and spawns an item entity in the world.
        level.drops.add(stack);
    }
}
