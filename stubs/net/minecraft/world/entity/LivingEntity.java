// Stand-in for Minecraft's living entity: attributes from its type, health, gear, effects, hurt and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final AttributeSupplier attributes;
    public float health;
    public LivingEntity lastAttacker;
    public final Map<EquipmentSlot, ItemStack> gear = new EnumMap<>(EquipmentSlot.class);
    public final List<MobEffectInstance> effects = new ArrayList<>();

    protected LivingEntity(EntityType<?> type, Level level) {
        this(type, level, AttributeSupplier.BY_TYPE.get(type));
    }

    protected LivingEntity(EntityType<?> type, Level level, AttributeSupplier attributes) {
        super(type, level);
        if (attributes == null) throw new IllegalStateException("No attributes registered for " + getClass().getName());
        this.attributes = attributes;
        this.health = (float) attributes.value(Attributes.f_22276_);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return gear.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        gear.put(slot, stack);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        return effects.add(effect);
    }

    public boolean m_6084_() {
        return !removed && health > 0;
    }

    public boolean m_142582_(Entity other) {
        return m_9236_().isClear(m_20182_(), other.m_20182_());
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastAttacker = attacker;
        // The full amount comes off health here, unlike Minecraft, where armor, effects and the
        // short invulnerability after a hit can cut it.
        health -= amount;
        if (health <= 0) {
            m_7472_(source, 0, true);
            // The entity is removed at once here, while Minecraft keeps a dead entity for its
            // death animation before removing it.
            m_146870_();
        }
        return true;
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }
}
