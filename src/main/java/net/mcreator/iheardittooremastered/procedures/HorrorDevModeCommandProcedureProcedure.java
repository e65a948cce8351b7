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
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HorrorDevModeCommandProcedureProcedure {
	/**
	 * Static, so one flag is shared by every world in this process and is not saved. It starts
	 * false on each launch.
	 */
	public static boolean isDevModeActive = false;

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

		// 1. Clean Commands builder to generate the literal "/horror devmode"
		dispatcher.register(Commands.m_82127_("horror").requires(source -> source.m_6761_(2)) // Require permission level 2
				.then(Commands.m_82127_("devmode").then(Commands.m_82129_("enabled", BoolArgumentType.bool()).executes(context -> {
					// 2. Parse whether it's true or false based on user input
					boolean enabled = BoolArgumentType.getBool(context, "enabled");
					// The flag changes even when the sender is not a player, such as the console.
					// Only players get the chat confirmation.
					isDevModeActive = enabled;

					// 3. Get the executing player / sender
					Entity sourceEntity = context.getSource().m_81373_();
					if (sourceEntity instanceof ServerPlayer player) {
						if (isDevModeActive) {
							player.m_213846_(
									Component.m_237113_("[HORROR DEVMODE]: Active! Extra debug data streaming initialized.").m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD));
						} else {
							player.m_213846_(
									Component.m_237113_("[HORROR DEVMODE]: Deactivated! Debug logging streams closed.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC));
						}
					}
					// Returning 1 reports one successful execution to the command dispatcher.
					return 1;
				}))));
	}

	public static void execute() {
	}

	public static void execute(Map<String, Object> dependencies) {
	}
}
