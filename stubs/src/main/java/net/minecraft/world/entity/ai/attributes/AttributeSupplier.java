// Stand-in for Minecraft's AttributeSupplier: an entity type's default attributes, kept per type once created.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
    /**
     * Minecraft has no such map on this class; its default suppliers are kept in
     * DefaultAttributes.
     */
    public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
    public final Map<Holder<Attribute>, Double> values;

    private AttributeSupplier(Map<Holder<Attribute>, Double> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

        public Builder add(Holder<Attribute> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(Map.copyOf(values));
        }
    }
}
