/*
 * Registers an operator-only "/horror devmode <true|false>" command through the NeoForge
 * command-registration event. Running it stores the parsed value in this class's static flag and
 * copies the same value into SpawningPLRTICKUPDProcedure's flag, then sends a coloured chat
 * confirmation if the sender is a player.
 */
package net.mcreator.iheardittooremastered.procedures;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class HorrorDevModeCommandProcedureProcedure {
	/**
	 * Starts false on each launch, and only the command handler below writes it.
	 */
	public static boolean isDevModeActive = false;

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

		// Registers the literal "/horror devmode"
		dispatcher.register(Commands.literal("horror").requires(source -> source.hasPermission(2)) // Require permission level 2
				.then(Commands.literal("devmode").then(Commands.argument("enabled", BoolArgumentType.bool()).executes(context -> {
					// Parse whether it's true or false based on user input
					boolean enabled = BoolArgumentType.getBool(context, "enabled");
					isDevModeActive = enabled;
					// Both flags take the same parsed value so the two classes stay in step;
					// setting only one would leave the other at its earlier state.
					SpawningPLRTICKUPDProcedure.isDevModeActive = enabled;

					// Get the executing player / sender
					Entity sourceEntity = context.getSource().getEntity();
					// Console and command-block senders have no player entity, so they change the
					// flags without receiving a reply.
					if (sourceEntity instanceof ServerPlayer player) {
						if (isDevModeActive) {
							player.sendSystemMessage(
									Component.literal("[HORROR DEVMODE]: Active! Extra debug data streaming initialized.").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
						} else {
							player.sendSystemMessage(
									Component.literal("[HORROR DEVMODE]: Deactivated! Debug logging streams closed.").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC));
						}
					}
					// Brigadier treats this return value as the command's success count.
					return 1;
				}))));
	}

	public static void execute() {
	}

	public static void execute(Map<String, Object> dependencies) {
	}
}
