// Stand-in for Minecraft's LevelAccessor: the world as the mod's procedures see it.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
    boolean isClientSide();

    <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter);

    Level getLevelData();

    boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker);
}
