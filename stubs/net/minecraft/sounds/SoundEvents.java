// Stand-in for Minecraft's sound events, named by their runtime names.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11937_ = "f_11937_";
    public static final String f_215769_ = "f_215769_";
    public static final String f_11851_ = "f_11851_";
    public static final String f_11924_ = "f_11924_";
}
