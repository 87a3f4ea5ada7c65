// Stand-in for Minecraft's client-side player, with its skin.
package net.minecraft.client.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    private final ResourceLocation skin;

    public AbstractClientPlayer(String name, ResourceLocation skin) {
        super(null, name);
        this.skin = skin;
    }

    /**
     * Returns the skin given at construction, unlike Minecraft, which reads it from the player's
     * info and falls back to a default skin.
     */
    public ResourceLocation m_108560_() {
        return skin;
    }
}
