/*
 * Draws the mimic with the standard humanoid player model, a 0.5 shadow and an armor layer, and
 * picks its skin on each render. The skin comes from matching the mimic's displayed name against
 * the names of players in the client's loaded world. With no name, no world or no match, it uses
 * the default wide player texture.
 */
package net.zaltavan.horrormod.client;

import net.zaltavan.horrormod.entity.MimicEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class MimicRenderer extends HumanoidMobRenderer<MimicEntity, HumanoidModel<MimicEntity>> {

    /**
     * Fallback skin, so a mimic that has not copied anyone looks like a default player.
     */
    private static final ResourceLocation STEVE_TEXTURE = new ResourceLocation(
            "minecraft", "textures/entity/player/wide/steve.png"
    );

    public MimicRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)),
                0.5F
        );
        // Two extra humanoid models are built for the armor layer, so gear copied onto the mimic
        // is drawn over the body as it would be on a player.
        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171226_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171227_)),
                context.m_266367_()
        ));
    }

    @Override
    public ResourceLocation m_5478_(MimicEntity entity) {
        // Use the skin of the online player whose name the mimic has copied
        if (entity.m_8077_()) {
            // Matching is by exact string equality, so a copied player who has left or renamed
            // leaves the mimic on the fallback skin.
            String playerName = entity.m_7770_().getString();

            // The client world reference can be null, for example before a world is joined, and
            // then the loop is skipped.
            if (Minecraft.m_91087_().f_91073_ != null) {
                for (AbstractClientPlayer player : Minecraft.m_91087_().f_91073_.m_6907_()) {
                    if (player.m_7755_().getString().equals(playerName)) {
                        // The first player in the list whose name matches supplies the skin.
                        return player.m_108560_();
                    }
                }
            }
        }
        return STEVE_TEXTURE;
    }
}
