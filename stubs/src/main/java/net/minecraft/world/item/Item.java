// Stand-in for Minecraft's Item: an item type, used on a block by a player.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Item {
    public Item(Properties properties) {
    }

    public boolean useOn(ServerLevel level, BlockPos pos) {
        return false;
    }

    public static class Properties {
    }
}
