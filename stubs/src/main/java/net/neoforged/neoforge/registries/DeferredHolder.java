// Stand-in for NeoForge's DeferredHolder: a registry entry, bound when its register fires.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private R value;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    void bind(R value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // Set only by bind here; NeoForge's holder looks its value up in the registry.
        if (value == null) throw new NullPointerException("Registry object not present: " + id);
        return (T) value;
    }

    public boolean isBound() {
        return value != null;
    }

    public ResourceLocation getId() {
        return id;
    }
}
