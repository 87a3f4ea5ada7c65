// Stand-in for Minecraft's model manager.
package net.minecraft.client.resources.model;

public class ModelManager {
}
