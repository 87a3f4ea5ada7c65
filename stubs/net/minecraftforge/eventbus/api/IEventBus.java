// Stand-in for Forge's event bus: hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        // A dedicated server has no client classes to load.
        if (!FMLEnvironment.dist.isClient() && type.getName().startsWith("net.minecraftforge.client.")) throw new NoClassDefFoundError(type.getName());
        listeners.add(event -> {
            if (type.isInstance(event)) listener.accept((T) event);
        });
    }

    // Host side.
    public void post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
