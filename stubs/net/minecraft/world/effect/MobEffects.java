// Stand-in for Minecraft's effects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_216964_ = "darkness";
    public static final String f_19610_ = "blindness";
}
