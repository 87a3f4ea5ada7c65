// Stand-in for Minecraft's particle types, named by their runtime names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123755_ = "f_123755_";
    public static final String f_123765_ = "f_123765_";
}
