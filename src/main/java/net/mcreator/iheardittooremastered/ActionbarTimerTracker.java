/*
 * Every server tick, this shows each non-spectator player in the overworld how many ticks remain
 * until the spawn timer reaches its configured limit. The limit comes from the mod config. The
 * elapsed count comes from the static AtomicInteger in SpawningPLRTICKUPDProcedure, read by
 * reflection. SpawnTimerAdminCommands writes the same field, so its changes appear on the next
 * tick.
 */
package net.mcreator.iheardittooremastered;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import net.mcreator.iheardittooremastered.configuration.HorrorModConfigConfiguration;
import net.mcreator.iheardittooremastered.procedures.SpawningPLRTICKUPDProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class ActionbarTimerTracker {

    /**
     * Constant switch: when false, onServerTick returns at once and no action bar is sent.
     */
    private static final boolean SHOW_IN_HUD = true;

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (!SHOW_IN_HUD) return;

        MinecraftServer serverInstance = event.getServer();
        if (serverInstance == null) return;

        ServerLevel overworldLevel = serverInstance.getLevel(Level.OVERWORLD);
        if (overworldLevel == null) return;

        // Read the wait limit from the config
        int spawnDelayMaxTicks = HorrorModConfigConfiguration.SPAWN_DELAY_TICKS.get();

        // Directly retrieve the global variable using reflection
        int currentTicksCounted = 0;
        // Any reflection failure, or a null field value, leaves the count at 0, so the bar then
        // shows the full configured limit.
        try {
            Field timerField = SpawningPLRTICKUPDProcedure.class.getDeclaredField("globalServerSpawnTimerClock");
            timerField.setAccessible(true);
            AtomicInteger clock = (AtomicInteger) timerField.get(null);
            if (clock != null) {
                currentTicksCounted = clock.get();
            }
        } catch (Exception e) {
            currentTicksCounted = 0;
        }

        int ticksRemaining = spawnDelayMaxTicks - currentTicksCounted;
        // Example: a limit of 6000 and a count of 5800 shows 200; a count of 7000 would give -1000
        // and is shown as 0.
        if (ticksRemaining < 0) ticksRemaining = 0;

        for (ServerPlayer player : overworldLevel.players()) {
            if (player == null || player.isSpectator()) continue;

            Component timeDisplay = Component.literal("Something arrives in: " + ticksRemaining + " Ticks")
                    .withStyle(ChatFormatting.GRAY);

            player.connection.send(new ClientboundSetActionBarTextPacket(timeDisplay));
        }
    }
}
