// Stand-in for Minecraft's Registry: values by id.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(List<T> values, Function<T, ResourceLocation> id) {
        values.forEach(value -> entries.put(id.apply(value), value));
    }

    public Set<ResourceLocation> m_6566_() {
        return entries.keySet();
    }

    public boolean m_7804_(ResourceLocation id) {
        return entries.containsKey(id);
    }

    /**
     * Gives null for an unknown id; Minecraft's entity registry is defaulted and gives its default
     * instead.
     */
    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }
}
