// Stand-in for Minecraft's ChatFormatting: the chat styles the mod names.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, GOLD, GRAY, GREEN, RED, BOLD, ITALIC
}
