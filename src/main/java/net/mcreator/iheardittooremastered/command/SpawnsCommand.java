/*
 * Registers /ihit_chicastalker, which reads or sets the static allowHorrorSpawns flag. The status
 * literal prints the current value as ON or OFF, and a boolean argument overwrites it. The flag
 * lives only in this class's static field, starting true when the class loads, and nothing here
 * saves it. Both branches act only when the command source is a server player.
 */
package net.mcreator.iheardittooremastered.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "i_heard_it_too_remastered")
public class SpawnsCommand {
    /**
     * Public, static and mutable, so it holds one value for the whole server; it starts true and
     * keeps whatever the last state argument set.
     */
    public static boolean allowHorrorSpawns = true;

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // Permission level 0 lets every player both query and change the flag, not only operators.
        event.getDispatcher().register(
                Commands.literal("ihit_chicastalker")
                        .requires(s -> s.hasPermission(0))
                        .then(Commands.literal("status").executes(arguments -> {
                            // getEntity returns null for the console or a command block, so such a
                            // call sends no message yet still returns 1.
                            Entity sourceEntity = arguments.getSource().getEntity();
                            if (sourceEntity instanceof ServerPlayer player) {
                                if (allowHorrorSpawns) {
                                    player.sendSystemMessage(Component.literal("=== SPAWN STATUS ===").withStyle(ChatFormatting.GOLD));
                                    player.sendSystemMessage(Component.literal("Current Spawning State: ").withStyle(ChatFormatting.GRAY).append(
                                            Component.literal("ON").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD)));
                                } else {
                                    player.sendSystemMessage(Component.literal("=== SPAWN STATUS ===").withStyle(ChatFormatting.GOLD));
                                    player.sendSystemMessage(Component.literal("Current Spawning State: ").withStyle(ChatFormatting.GRAY).append(
                                            Component.literal("OFF").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)));
                                }
                            }
                            return 1;
                        }))
                        .then(Commands.argument("state", BoolArgumentType.bool()).executes(arguments -> {
                            // Brigadier's bool type accepts only true or false; other input is
                            // rejected before this lambda runs.
                            final var state = BoolArgumentType.getBool(arguments, "state");
                            Entity sourceEntity = arguments.getSource().getEntity();
                            // The flag is assigned only inside this check, so running the set form
                            // from the console or a command block leaves allowHorrorSpawns
                            // unchanged while still returning 1.
                            if (sourceEntity instanceof ServerPlayer player) {
                                if (state) {
                                    allowHorrorSpawns = true;
                                    player.sendSystemMessage(Component.literal("=== SPAWNS ACTIVATED ===").withStyle(ChatFormatting.GREEN));
                                    player.sendSystemMessage(Component.literal("Chica and Stalker spawning is now enabled.").withStyle(ChatFormatting.GRAY));
                                } else {
                                    allowHorrorSpawns = false;
                                    player.sendSystemMessage(Component.literal("=== SPAWNS DEACTIVATED ===").withStyle(ChatFormatting.RED));
                                    player.sendSystemMessage(Component.literal("Chica and Stalker spawning has been disabled.").withStyle(ChatFormatting.GRAY));
                                }
                            }
                            return 1;
                        }))
        );
    }
}
