// Stand-in for Forge's renderer events: keeps each type's renderer provider.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            PROVIDERS.put(entityType, provider);
        }

        // Host side.
        @SuppressWarnings("unchecked")
        public static <T extends Entity> EntityRenderer<T> rendererFor(EntityType<?> type, EntityRendererProvider.Context context) {
            return ((EntityRendererProvider<T>) PROVIDERS.get(type)).create(context);
        }
    }
}
