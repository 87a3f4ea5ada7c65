// Stand-in for Minecraft's held item renderer.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
