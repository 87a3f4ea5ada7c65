/*
 * Checks, for each monster, which skin its renderer returns. It should return the skin of the
 * client player whose name matches the monster's copied name. If there is no client level, no
 * matching player, or no name at all, it should return the default wide Steve texture. The same
 * renderer is reused across cases, so the client state is read on each call.
 */
package net.zaltavan.horrormod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.zaltavan.horrormod.HorrorMod;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class SkinTest {
    /**
     * This is the fallback skin that every non-matching case expects.
     */
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/player/wide/steve.png");

    @ParameterizedTest
    @ValueSource(strings = {"horrormod:stalker", "horrormod:mimic", "horrormod:observer"})
    void wearsTheSkinOfTheClientPlayerWithItsNameElseSteve(String id) throws Exception {
        FMLJavaModLoadingContext.load(HorrorMod.class);
        EntityRenderer<Mob> renderer = EntityRenderersEvent.RegisterRenderers.rendererFor(
                ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)), new EntityRendererProvider.Context());
        ServerLevel level = new ServerLevel();
        level.addPlayer("Alice", 0, 64, 0);
        // Both monsters copy the only server player within 20 ticks, and then the second one has
        // its name cleared.
        Mob copier = level.summon(id, 20, 64, 0);
        Mob unnamed = level.summon(id, 20, 64, 0);
        level.tick(20);
        // Calling m_6593_ with null makes the nameless case.
        unnamed.m_6593_(null);

        // A null client level must give the default skin, not an exception.
        Minecraft.m_91087_().f_91073_ = null;
        assertEquals(STEVE, renderer.m_5478_(copier), "no client level");
        ClientLevel client = new ClientLevel();
        Minecraft.m_91087_().f_91073_ = client;
        // A client player with a different name must not match.
        client.m_6907_().add(new AbstractClientPlayer("Bob", new ResourceLocation("skins/bob")));
        assertEquals(STEVE, renderer.m_5478_(copier), "no player matches");
        // The player list is read on every call, so adding the matching player after the renderer
        // was built changes the result to that player's skin.
        client.m_6907_().add(new AbstractClientPlayer("Alice", new ResourceLocation("skins/alice")));
        assertEquals(new ResourceLocation("skins/alice"), renderer.m_5478_(copier));
        assertEquals(STEVE, renderer.m_5478_(unnamed), "no name");
    }
}
