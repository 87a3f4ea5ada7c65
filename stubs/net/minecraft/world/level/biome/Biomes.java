// Stand-in for Minecraft's biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;

/**
 * Plain ids here, where Minecraft holds biome registry keys.
 */
public class Biomes {
    public static final ResourceLocation f_48151_ = new ResourceLocation("dark_forest");
    public static final ResourceLocation f_48206_ = new ResourceLocation("taiga");
    public static final ResourceLocation f_48152_ = new ResourceLocation("snowy_taiga");
    public static final ResourceLocation f_48203_ = new ResourceLocation("desert");
    public static final ResourceLocation f_220595_ = new ResourceLocation("mangrove_swamp");
}
