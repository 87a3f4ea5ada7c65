// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Strings here; Minecraft's attributes are objects.
 */
public class Attributes {
    public static final String f_22276_ = "max_health";
    public static final String f_22279_ = "movement_speed";
    public static final String f_22281_ = "attack_damage";
    public static final String f_22277_ = "follow_range";
}
