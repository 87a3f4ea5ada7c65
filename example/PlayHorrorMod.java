// Plays the game's part through the stand-in in stubs/: each monster meets the first player named.
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.zaltavan.horrormod.HorrorMod;
import net.zaltavan.horrormod.entity.ObserverEntity;

/**
 * Loads the mod, puts the same players in a server level and a client level, then runs each
 * monster through a summon, ticks, a hit and more ticks, printing what it copied, wore and was
 * drawn with.
 */
public class PlayHorrorMod {
    public static void main(String[] args) throws Exception {
        // This must run first, because summon, the registry lookup and the renderer lookup below
        // all find the monsters by their entity id.
        FMLJavaModLoadingContext.load(HorrorMod.class);
        ServerLevel level = new ServerLevel();
        ClientLevel client = new ClientLevel();
        // SkinTest shows that the renderers read the client players from this level and fall back
        // to the default skin when it is null.
        Minecraft.m_91087_().f_91073_ = client;
        // With no arguments, one player named Steve is used. Each name gives one server player and
        // one client player.
        for (String name : args.length > 0 ? args : new String[] {"Steve"}) {
            // Players are placed 5 blocks apart along z by the current count: the first at z 0,
            // the second at z 5, and so on.
            level.addPlayer(name, 0, 64, 5 * level.players.size());
            // The skin path is "skins/" plus the lower-cased name, so "Steve" gives skins/steve.
            client.m_6907_().add(new AbstractClientPlayer(name, new ResourceLocation("skins/" + name.toLowerCase())));
        }
        Player player = level.players.get(0);
        // The helmet lets the printout show whether a monster copied the first player's head slot.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack("iron_helmet"));

        for (String id : List.of("horrormod:stalker", "horrormod:mimic", "horrormod:observer")) {
            // Each monster appears 20 blocks along x from the first player.
            Mob monster = level.summon(id, player.x + 20, player.y, player.z);
            // Tests show the mimic and the observer copy on their 20th tick and the stalker on its
            // first, so 20 ticks covers all three.
            level.tick(20);
            // When m_8077_ is false, the name is not read and "nobody" is printed instead.
            String copied = monster.m_8077_() ? monster.m_7770_().getString() : "nobody";
            String helmet = monster.m_6844_(EquipmentSlot.HEAD).item;
            EntityRenderer<Mob> renderer = EntityRenderersEvent.RegisterRenderers.rendererFor(
                    ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)), new EntityRendererProvider.Context());
            System.out.println(id + " copied " + copied + ", wears " + helmet + ", skin " + renderer.m_5478_(monster));
            // An arrow is what makes the observer jumpscare; the others are hit by hand.
            if (monster instanceof ObserverEntity) level.shoot(player, monster, 2.0F);
            else level.hit(monster, player, 2.0F);
            // ObserverEntityTest shows an arrow's jumpscare ends 30 ticks after the shot.
            level.tick(30);
            // "gone" marks a removed monster, such as the observer at the end of its jumpscare.
            System.out.println(id + " after the hit: health " + monster.health + (monster.removed ? ", gone" : ""));
        }
        for (Player each : level.players) {
            // These lines include any scream sent after a player's hit.
            each.messages.forEach(line -> System.out.println("chat to " + each.m_6302_() + ": " + line));
        }
        level.played.forEach(played -> System.out.printf("played %s at %.1f %.1f %.1f%n", played.name(), played.x(), played.y(), played.z()));
        // Only the first player's effects are printed, such as the darkness and blindness from the
        // observer.
        player.effects.forEach(effect -> System.out.println(player.m_6302_() + " has " + effect.effect + " for " + effect.duration + " ticks"));
    }
}
