/*
 * Registers two level-4 commands that spawn a horror mob behind a player on demand: /ihit_spawner
 * trigger picks a random variant, and /ihit_triggerentity takes a named variant or random. Both
 * end in executeTrigger. It resolves the target player, maps variant 0 to 5 onto an entity type
 * from IHeardItTooRemasteredModEntities, places the entity behind that player, points it at them
 * and adds it to the level. A successful spawn sends a dark red title and returns 1; any path
 * creating no entity returns 0.
 */
package net.mcreator.iheardittooremastered;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.iheardittooremastered.command.SpawnsCommand;
import net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class SpawnerAdminCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Manual trigger command with a random variant
        dispatcher.register(
                Commands.literal("ihit_spawner")
                        .requires(stack -> stack.hasPermission(4))
                        .then(Commands.literal("trigger").executes(SpawnerAdminCommands::executeTrigger))
        );

        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.literal("ihit_triggerentity")
                .requires(stack -> stack.hasPermission(4));

        // These numbers are the variant codes the if chain in executeTrigger checks; -1 means
        // choose at random.
        builder.then(Commands.literal("stalker").executes(context -> executeTrigger(context, 0)));
        builder.then(Commands.literal("maternal_wraith_stalk").executes(context -> executeTrigger(context, 1)));
        builder.then(Commands.literal("chica").executes(context -> executeTrigger(context, 2)));
        builder.then(Commands.literal("maternal_wraith_roof").executes(context -> executeTrigger(context, 3)));
        builder.then(Commands.literal("maternal_wraith_behind").executes(context -> executeTrigger(context, 4)));

        // Option 5: Stationary Watcher
        builder.then(Commands.literal("maternal_wraith_watch").executes(context -> executeTrigger(context, 5)));

        // Pure random choice of variant
        builder.then(Commands.literal("random").executes(context -> executeTrigger(context, -1)));

        dispatcher.register(builder);
    }

    private static int executeTrigger(CommandContext<CommandSourceStack> context) {
        return executeTrigger(context, -1);
    }

    private static int executeTrigger(CommandContext<CommandSourceStack> context, int spawnType) {
        CommandSourceStack source = context.getSource();
        ServerLevel level = source.getLevel();
        if (level == null) return 0;

        ServerPlayer player = null;
        // getPlayerOrException throws when the source is not a player, such as the server console
        // or a command block, and the catch then picks a fallback.
        try { player = source.getPlayerOrException(); }
        catch (Exception e) {
            // The fallback is the first non-spectator, non-creative ServerPlayer within 1000
            // blocks per axis of the source, in the order the level returns them, which is not
            // necessarily the nearest.
            var eligiblePlayers = level.getEntitiesOfClass(ServerPlayer.class,
                    new AABB(source.getPosition().x - 1000, source.getPosition().y - 1000, source.getPosition().z - 1000,
                            source.getPosition().x + 1000, source.getPosition().y + 1000, source.getPosition().z + 1000),
                    p -> !p.isSpectator() && !p.isCreative());
            if (!eligiblePlayers.isEmpty()) player = eligiblePlayers.get(0);
        }

        if (player == null) {
            source.sendFailure(Component.literal("§c[Spawner Error]: No valid players found."));
            return 0;
        }

        // Naming a variant always allows horror mobs; only random picks consult
        // SpawnsCommand.allowHorrorSpawns. When that is false, a random 0 becomes the ground
        // Maternal Wraith and a random 2 the ceiling one.
        boolean horrorAllowed = (spawnType >= 0) || SpawnsCommand.allowHorrorSpawns;

        // A negative spawn type picks a random variant
        int variant = (spawnType >= 0) ? spawnType : level.getRandom().nextInt(6);
        Entity entity = null;
        String spawnName = "Unknown";

        // nextInt(6) yields 0 to 5 with equal chance; 5, like any value not named below, reaches
        // the final else and spawns the watcher.
        if (variant == 0) { // STALKER
            if (horrorAllowed) {
                var holder = IHeardItTooRemasteredModEntities.STALKER;
                // A holder that is null or not yet bound leaves entity null, so nothing spawns and
                // the method returns 0 without a chat message.
                if (holder != null && holder.isBound()) entity = holder.get().create(level);
                spawnName = "STALKER (Ground)";
            } else {
                var holder = IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK;
                if (holder != null && holder.isBound()) entity = holder.get().create(level);
                spawnName = "MATERNAL WRAITH (Ground Override)";
            }
        }
        else if (variant == 1) { // MATERNAL WRAITH (GROUND)
            var holder = IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK;
            if (holder != null && holder.isBound()) entity = holder.get().create(level);
            spawnName = "MATERNAL WRAITH (Ground)";
        }
        else if (variant == 2) { // CHICA
            if (horrorAllowed) {
                var holder = IHeardItTooRemasteredModEntities.CHICA;
                if (holder != null && holder.isBound()) entity = holder.get().create(level);
                spawnName = "CHICA (Ground)";
            } else {
                var holder = IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF;
                if (holder != null && holder.isBound()) entity = holder.get().create(level);
                spawnName = "MATERNAL WRAITH ROOF (Ceiling Override)";
            }
        }
        else if (variant == 3) { // MATERNAL WRAITH (CEILING)
            var holder = IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF;
            if (holder != null && holder.isBound()) entity = holder.get().create(level);
            spawnName = "MATERNAL WRAITH ROOF (Ceiling)";
        }
        else if (variant == 4) { // MATERNAL WRAITH (BEHIND AI MODE)
            var holder = IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_BEHIND;
            if (holder != null && holder.isBound()) entity = holder.get().create(level);
            spawnName = "MATERNAL WRAITH BEHIND (Stalker Mode)";
        }
        else { // MATERNAL WRAITH (STATIONARY WATCHER)
            var holder = IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_WATCH;
            if (holder != null && holder.isBound()) entity = holder.get().create(level);
            spawnName = "MATERNAL WRAITH WATCH (Stationary Observer)";
        }

        if (entity != null) {
            double distance = (variant == 5) ? 25.0 : 15.0; // Spawns distant if it's the watcher type!
            double yawRadians = Math.toRadians(player.getYRot());
            // Place the entity behind the player
            double spawnX = player.getX() - (Math.sin(yawRadians) * -distance);
            double spawnZ = player.getZ() - (Math.cos(yawRadians) * distance);
            double spawnY = player.getY();

            // Variant 2 rises 5 blocks in either branch, so Chica is raised as well as the ceiling
            // override.
            if (variant == 2 || variant == 3) spawnY = player.getY() + 5.0;

            // The 0.5 offsets shift the entity half a block on X and Z. The player's own yaw
            // turns it, standing behind, to face toward the player.
            entity.moveTo(spawnX + 0.5, spawnY, spawnZ + 0.5, player.getYRot(), 0.0F);

            if (entity instanceof Mob mob) {
                // finalizeSpawn runs before addFreshEntity with MOB_SUMMONED, using local
                // difficulty at the spawn block without the 0.5 offset.
                mob.finalizeSpawn(level, level.getCurrentDifficultyAt(BlockPos.containing(spawnX, spawnY, spawnZ)), MobSpawnType.MOB_SUMMONED, null);
                mob.setTarget(player);
            }

            level.addFreshEntity(entity);
            source.sendSuccess(() -> Component.literal("§a[Spawner Manual Override]: Event fired! Spawned successfully."), true);

            MutableComponent component = Component.literal("look around").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC);
            // Sending the timing packet first makes the title use 10 ticks fade-in, 70 on screen
            // and 20 fade-out.
            player.connection.send(new ClientboundSetTitlesAnimationPacket(10, 70, 20));
            player.connection.send(new ClientboundSetTitleTextPacket(component));
            // The same component also goes to chat, so the text stays after the title fades.
            player.sendSystemMessage(component);
            return 1;
        }

        return 0;
    }
}
