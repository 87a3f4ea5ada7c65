// Stand-in for Minecraft's compound tag, holding strings (booleans as "true" or "false").
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    public final Map<String, String> strings = new HashMap<>();

    public void m_128359_(String key, String value) {
        strings.put(key, value);
    }

    public String m_128461_(String key) {
        return strings.get(key);
    }

    public void m_128379_(String key, boolean value) {
        strings.put(key, String.valueOf(value));
    }

    public boolean m_128471_(String key) {
        return Boolean.parseBoolean(strings.get(key));
    }
}
