// Stand-in for Minecraft's Registry: values keyed by id, both ways.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        // A repeated id silently replaces the old value here; vanilla's registry throws on a
        // duplicate key.
        T old = byId.put(id, value);
        if (old != null) ids.remove(old);
        ids.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public Holder<T> wrapAsHolder(T value) {
        return Holder.direct(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }
}
