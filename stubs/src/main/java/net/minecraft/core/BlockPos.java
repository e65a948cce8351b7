// Stand-in for Minecraft's BlockPos: a block's whole-number position.
package net.minecraft.core;

import net.minecraft.util.Mth;

/**
 * A record here, with x(), y() and z() accessors too; Minecraft's BlockPos extends Vec3i.
 */
public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos above() {
        return above(1);
    }

    public BlockPos above(int distance) {
        return new BlockPos(x, y + distance, z);
    }

    public BlockPos below() {
        return below(1);
    }

    public BlockPos below(int distance) {
        return new BlockPos(x, y - distance, z);
    }
}
