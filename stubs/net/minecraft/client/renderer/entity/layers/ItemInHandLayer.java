// Stand-in for Minecraft's held item layer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.world.entity.Mob;

public class ItemInHandLayer<T extends Mob, M> extends RenderLayer<T, M> {
    /**
     * Item renderer dropped; Minecraft's layer keeps it.
     */
    public ItemInHandLayer(MobRenderer<T, M> parent, ItemInHandRenderer itemInHandRenderer) {
        super(parent);
    }
}
