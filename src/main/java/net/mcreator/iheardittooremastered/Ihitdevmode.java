/*
 * Registers the /ihit_devmode command, whose single boolean argument is written straight into the
 * static isDevModeActive flag on SpawningPLRTICKUPDProcedure. The flag is set before any feedback,
 * so it changes even when the sender is the console or a command block. Only a sender that is a
 * ServerPlayer gets the two chat lines describing the new state.
 */
package net.mcreator.iheardittooremastered;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.mcreator.iheardittooremastered.procedures.SpawningPLRTICKUPDProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "i_heard_it_too_remastered")
public class Ihitdevmode {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The permission check asks for level 0, which every source passes, so any player can
        // toggle the flag.
        event.getDispatcher().register(
                Commands.literal("ihit_devmode")
                        // Allow normal players, but restrict access to ops if you prefer
                        .requires(s -> s.hasPermission(0))
                        .then(Commands.argument("active", BoolArgumentType.bool())
                                .executes(arguments -> {
                                    boolean active = BoolArgumentType.getBool(arguments, "active");
                                    // Because the flag is static, one sender's toggle affects the
                                    // whole server, every player and world alike.
                                    SpawningPLRTICKUPDProcedure.isDevModeActive = active;

                                    // Send feedback directly to the person who typed the command in chat
                                    if (arguments.getSource().getEntity() instanceof ServerPlayer player) {
                                        if (active) {
                                            player.sendSystemMessage(Component.literal("=== DEV MODE ON ===").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
                                            player.sendSystemMessage(Component.literal("Live background clock logs are now active in chat.").withStyle(ChatFormatting.GRAY));
                                        } else {
                                            player.sendSystemMessage(Component.literal("=== DEV MODE OFF ===").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
                                            player.sendSystemMessage(Component.literal("Developer tracking logs have been muted.").withStyle(ChatFormatting.GRAY));
                                        }
                                    }
                                    // The command reports 0 as its result whether dev mode was
                                    // turned on or off; the assignment above is what takes effect.
                                    return 0;
                                })
                        )
        );
    }
}
