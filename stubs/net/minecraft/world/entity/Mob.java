// Stand-in for Minecraft's mob: goals, look control and navigation, run on each server tick; gear drops.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl();
    private final PathNavigation navigation = new PathNavigation(this);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    public LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
        }
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    // The stand-in's navigation finds no paths.
    public void m_21441_(BlockPathTypes type, float malus) {
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    // Gear drops by its slot's chance, 0.085 unless set.
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        gear.forEach((slot, stack) -> {
            // Looting and recentlyHit are ignored here, whereas Minecraft lowers the roll by
            // looting, drops only when recently hit unless the chance is above 1, and damages such
            // drops.
            if (!stack.item.equals("air") && f_19796_.nextFloat() < dropChances.getOrDefault(slot, 0.085F)) m_19983_(stack);
        });
    }
}
