/*
 * When an entity joins a server level with the registry id
 * i_heard_it_too_remastered:maternal_wraith, this makes it target the nearest player who is
 * neither in spectator nor creative mode. Candidates come from a 1024-block cube centred on the
 * entity. They are sorted by squared distance, the first becomes the mob's target, and a line is
 * printed to standard output. Other entity types, client-side joins and mobs with no eligible
 * player nearby are left untouched.
 */
package net.mcreator.iheardittooremastered;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public class MaternalWraithSpawnHandler {

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (entity == null || event.getLevel().isClientSide()) return;

        // Get the registry ID string of the spawning entity
        String entityRegistryName = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();

        // Target matching mod IDs exclusively
        if (entityRegistryName.equals("i_heard_it_too_remastered:maternal_wraith")) {
            if (event.getLevel() instanceof ServerLevel serverLevel) {
                if (entity instanceof Mob horrorMob) {
                    double x = horrorMob.getX();
                    double y = horrorMob.getY();
                    double z = horrorMob.getZ();

                    // Search a large box around the spawn point for survival-mode players
                    AABB detectionBox = AABB.ofSize(new Vec3(x, y, z), 1024.0, 1024.0, 1024.0);
                    // AABB.ofSize takes full edge lengths, so the cube reaches 512 blocks each
                    // way: a player 500 blocks east is a candidate, one 600 blocks east is not.
                    List<Player> validTargets = serverLevel.getEntitiesOfClass(Player.class, detectionBox,
                            p -> !p.isSpectator() && !p.isCreative());

                    if (!validTargets.isEmpty()) {
                        // Sort targets by nearest distance
                        validTargets.sort(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z)));
                        // Squared distance keeps the same order as true distance without a square
                        // root, so after sorting, index 0 is the closest candidate.
                        Player targetPlayer = validTargets.get(0);

                        if (targetPlayer != null) {
                            // Lock the mob onto the nearest player immediately
                            horrorMob.setTarget(targetPlayer);
                            System.out.println("[HORROR AI]: Maternal Wraith spawned! Aggro locked instantly onto: " + targetPlayer.getGameProfile().getName());
                        }
                    }
                }
            }
        }
    }
}
