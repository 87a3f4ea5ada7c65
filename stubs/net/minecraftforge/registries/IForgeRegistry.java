// Stand-in for a Forge registry: values by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();

    V register(ResourceLocation id, V value) {
        values.put(id, value);
        return value;
    }

    // Host side.
    public V getValue(ResourceLocation id) {
        return values.get(id);
    }
}
