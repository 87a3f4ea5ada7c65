// Stand-in for Minecraft's registry holder, here of a biome key.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public record Holder(ResourceLocation key) {
    public boolean m_203565_(ResourceLocation other) {
        return key.equals(other);
    }
}
