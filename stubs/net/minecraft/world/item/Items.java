// Stand-in for Minecraft's items.
package net.minecraft.world.item;

public class Items {
    public static final String f_42680_ = "player_head";
}
