// Stand-in for Minecraft's player list: a system message goes to every player.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class PlayerList {
    private final List<Player> players;

    public PlayerList(List<Player> players) {
        this.players = players;
    }

    public void m_240416_(Component message, boolean overlay) {
        players.forEach(player -> player.messages.add(message.getString()));
    }
}
