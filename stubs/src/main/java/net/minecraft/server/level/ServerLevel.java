// Stand-in for Minecraft's ServerLevel: the overworld a server ticks.
package net.minecraft.server.level;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public List<Entity> getAllEntities() {
        return entities.stream().filter(Entity::isAlive).toList();
    }

    public boolean addFreshEntity(Entity entity) {
        // The entity is added even if a listener cancels the join event, unlike NeoForge.
        server.gameBus().post(new EntityJoinLevelEvent(entity, this));
        entities.add(entity);
        return true;
    }

    public void tick() {
        for (Entity entity : getAllEntities()) {
            if (entity.isRemoved()) continue;
            entity.tick();
            server.gameBus().post(new EntityTickEvent.Post(entity));
        }
        entities.removeIf(Entity::isRemoved);
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        // Ignores the type, scanning down from 319 past empty blocks; vanilla reads the stored
        // heightmap of that type.
        int y = 319;
        while (y > -64 && isEmptyBlock(new BlockPos(pos.getX(), y - 1, pos.getZ()))) y--;
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        return players().stream().filter(p -> !p.isSpectator() && p.distanceToSqr(entity) <= distance * distance)
                .min(Comparator.comparingDouble(p -> p.distanceToSqr(entity))).orElse(null);
    }

    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        for (ServerPlayer player : players()) {
            if (player.distanceToSqr(x, y, z) <= 32 * 32) player.receive("particles: " + type.name() + " x" + count);
        }
        return count;
    }
}
