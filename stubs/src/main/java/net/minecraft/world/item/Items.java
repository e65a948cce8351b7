// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item NETHER_BRICK = register("nether_brick");
    public static final Item WRITTEN_BOOK = register("written_book");
    public static final Item BLACK_DYE = register("black_dye");

    private static Item register(String name) {
        // These are plain Items here; Minecraft gives written books their own class.
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
