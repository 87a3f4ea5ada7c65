// Stand-in for Minecraft's model part: the layer that it was baked from.
package net.minecraft.client.model.geom;

public record ModelPart(String layer) {
}
