// Stand-in for Minecraft's BlockState: air, stone or unbreakable bedrock.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

/**
 * Any non-air state is full here; Minecraft checks its shape.
 */
public record BlockState(String name, float destroySpeed) {
    public static final BlockState AIR = new BlockState("air", 0);
    public static final BlockState STONE = new BlockState("stone", 1.5F);
    public static final BlockState BEDROCK = new BlockState("bedrock", -1);

    public boolean isAir() {
        return this == AIR;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return destroySpeed;
    }

    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        return !isAir();
    }
}
