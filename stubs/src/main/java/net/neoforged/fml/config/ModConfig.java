// Stand-in for NeoForge's ModConfig: a spec and the file it is kept in.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public enum Type {
        COMMON
    }
}
