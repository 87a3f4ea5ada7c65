// Stand-in for Minecraft's effect instance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    public final int duration;

    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        // Amplifier, ambient and visible are dropped in this stub, unlike Minecraft, which keeps
        // them on the instance.
        this.duration = duration;
    }
}
