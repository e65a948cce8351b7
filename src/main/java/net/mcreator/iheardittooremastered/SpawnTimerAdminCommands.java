/*
 * Adds /ihit_spawntimer change <ticks>, limited to permission level 4, which overwrites the
 * elapsed count of the global spawn timer. The count lives in the static AtomicInteger
 * globalServerSpawnTimerClock of SpawningPLRTICKUPDProcedure and is reached by reflection.
 * ActionbarTimerTracker reads the same field, so the action bar shows the new value on the next
 * server tick.
 */
package net.mcreator.iheardittooremastered;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import net.mcreator.iheardittooremastered.configuration.HorrorModConfigConfiguration;
import net.mcreator.iheardittooremastered.procedures.SpawningPLRTICKUPDProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class SpawnTimerAdminCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Brigadier bounds the ticks argument to 0 through 1000000, so negative or larger numbers
        // are rejected before executeChange runs.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Root command: /ihit_spawntimer
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("ihit_spawntimer")
                .requires(source -> source.hasPermission(4)) // Requires High Admin Level Permission (Op Level 4)
                .then(Commands.literal("change")
                        .then(Commands.argument("ticks", IntegerArgumentType.integer(0, 1000000))
                                .executes(SpawnTimerAdminCommands::executeChange)));

        dispatcher.register(command);
    }

    private static int executeChange(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // With a configured limit of 6000, entering 5000 leaves the action bar at 1000 ticks;
        // entering 8000 is accepted here, but the action bar clamps the remainder to 0.
        int newTickValue = IntegerArgumentType.getInteger(context, "ticks");

        try {
            // Directly retrieve the hidden static thread-safe timer using reflection
            Field timerField = SpawningPLRTICKUPDProcedure.class.getDeclaredField("globalServerSpawnTimerClock");
            timerField.setAccessible(true);

            AtomicInteger clock = (AtomicInteger) timerField.get(null);
            // A null field value falls through to the failure message below, just as a reflection
            // exception does.
            if (clock != null) {
                // Set the new progress value instantly, overriding existing count progress!
                clock.set(newTickValue);

                // Pull the current max limit to give real-time informative feedback in chat
                int spawnDelayMaxTicks = HorrorModConfigConfiguration.SPAWN_DELAY_TICKS.get();

                // The true flag also lets this feedback reach other operators; the limit shown is
                // read fresh from config, matching what the action bar subtracts from.
                source.sendSuccess(() -> Component.literal(
                        "§a[Timer System]: Global clock progress changed to: " +
                                newTickValue + " / " + spawnDelayMaxTicks + " Ticks."), true);
                // 1 signals success to the dispatcher; both failure paths end at the 0 below.
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        source.sendFailure(Component.literal("§c[Timer System Error]: Failed to access global spawner core module instance variables."));
        return 0;
    }
}
