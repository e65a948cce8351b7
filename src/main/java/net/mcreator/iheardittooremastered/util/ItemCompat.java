package net.mcreator.iheardittooremastered.util;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.WrittenBookContent;

/**
 * Tiny accessors over the data-component API for item custom data and books.
 * Call sites should prefer {@link #getTag} for full (read-only) reads; use
 * {@link #mutate} for changes — the tag it hands you is a fresh copy that is
 * written back to the stack.
 */
public final class ItemCompat {
    private ItemCompat() {
    }

    /** A copy of the stack's custom-data tag (an empty tag when there isn't one). */
    public static CompoundTag getTag(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    /** Runs {@code mutator} on a fresh copy of the custom-data tag and writes it back. */
    public static void mutate(ItemStack stack, Consumer<CompoundTag> mutator) {
        CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = data.copyTag();
        mutator.accept(tag);
        // The tag from copyTag is a detached copy, so edits only reach the stack through this set;
        // dropping it silently loses the mutator's changes.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static boolean getFlag(ItemStack stack, String key) {
        // A missing key reads as false, so an unset flag and a flag stored as false look the same.
        return getTag(stack).getBoolean(key);
    }

    public static void setFlag(ItemStack stack, String key, boolean value) {
        mutate(stack, tag -> tag.putBoolean(key, value));
    }

    public static boolean hasCustomName(ItemStack stack) {
        return stack.has(DataComponents.CUSTOM_NAME);
    }

    /** Builds a resolved written book with the given title, author, generation and pages. */
    public static ItemStack writtenBook(String title, String author, int generation, List<Component> pages) {
        ItemStack book = new ItemStack(Items.WRITTEN_BOOK);
        // Each page and the title get no filtered variant, and the trailing true marks the content
        // as already resolved.
        book.set(
                DataComponents.WRITTEN_BOOK_CONTENT,
                new WrittenBookContent(
                        Filterable.passThrough(title),
                        author,
                        generation,
                        pages.stream().map(Filterable::passThrough).toList(),
                        true));
        return book;
    }

    /** The raw title of a written book, or {@code null}. */
    public static String bookTitle(ItemStack stack) {
        // This is null for any stack without book content, not only for non-book items.
        WrittenBookContent content = stack.get(DataComponents.WRITTEN_BOOK_CONTENT);
        return content == null ? null : content.title().raw();
    }
}
