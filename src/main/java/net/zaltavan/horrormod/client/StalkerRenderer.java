/*
 * Draws the stalker with a player model, a held-item layer and an armor layer, and picks its
 * texture each frame. When the m_8077_ check passes and the entity's name string equals the
 * m_6302_ value of a player in the client's current level, that player's m_108560_ skin is used;
 * otherwise the fixed default is used.
 */
package net.zaltavan.horrormod.client;

import net.zaltavan.horrormod.entity.StalkerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class StalkerRenderer extends MobRenderer<StalkerEntity, PlayerModel<StalkerEntity>> {

    /**
     * Fallback for every case with no matching client player, including when no level is loaded.
     */
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("textures/entity/player/wide/steve.png");

    public StalkerRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new HumanoidArmorLayer<>(this, 
                new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), 
                new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), 
                context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        if (entity.m_8077_()) {
            String name = entity.m_7770_().getString();
            // With no level loaded there is nothing to search, so the method falls through to the
            // default.
            if (Minecraft.m_91087_().f_91073_ != null) {
                for (Player player : Minecraft.m_91087_().f_91073_.m_6907_()) {
                    // The first matching player wins; a match that is not an AbstractClientPlayer
                    // is passed over and the search goes on.
                    if (player.m_6302_().equals(name) && player instanceof AbstractClientPlayer clientPlayer) {
                        return clientPlayer.m_108560_();
                    }
                }
            }
        }
        return DEFAULT_TEXTURE;
    }
}
