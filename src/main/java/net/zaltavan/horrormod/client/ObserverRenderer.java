/*
 * Renders the observer as a humanoid mob with a player model, a 0.5 shadow and an armor layer, and
 * chooses its skin by name on each render. While the observer carries a name, the client's loaded
 * players are scanned for an exact name match, and the first match's skin is used. Otherwise, or
 * when no world is loaded, the default wide player skin is returned.
 */
package net.zaltavan.horrormod.client;

import net.zaltavan.horrormod.entity.ObserverEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class ObserverRenderer extends HumanoidMobRenderer<ObserverEntity, HumanoidModel<ObserverEntity>> {

    /**
     * Returned whenever no player name matches, for example before the observer has copied anyone.
     */
    private static final ResourceLocation STEVE_TEXTURE = new ResourceLocation(
            "minecraft", "textures/entity/player/wide/steve.png"
    );

    public ObserverRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)),
                0.5F
        );
        // The armor layer takes two separate humanoid models, so copied equipment is drawn over
        // the body like a player's armor.
        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171226_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171227_)),
                context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(ObserverEntity entity) {
        // Use the skin of the online player whose name the observer has copied
        if (entity.m_8077_()) {
            String playerName = entity.m_7770_().getString();
            // Guards against a missing client world, which would otherwise throw inside the loop.
            if (Minecraft.m_91087_().f_91073_ != null) {
                for (AbstractClientPlayer player : Minecraft.m_91087_().f_91073_.m_6907_()) {
                    if (player.m_7755_().getString().equals(playerName)) {
                        // Only an online player with exactly the same name string matches, so the
                        // skin changes back to the fallback once that player leaves.
                        return player.m_108560_();
                    }
                }
            }
        }
        return STEVE_TEXTURE;
    }
}
