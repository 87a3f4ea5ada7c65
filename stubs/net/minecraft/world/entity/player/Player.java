// Stand-in for Minecraft's player: a name, where it looks, and the chat lines that it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private static final AttributeSupplier ATTRIBUTES = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22265_();
    private final String name;
    public Vec3 look = new Vec3(0, 0, 1);
    public final List<String> messages = new ArrayList<>();

    public Player(Level level, String name) {
        // Passes a null entity type, where Minecraft's player uses the player type.
        super(null, level, ATTRIBUTES);
        this.name = name;
    }

    public String m_6302_() {
        return name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Vec3 m_20154_() {
        return look;
    }
}
