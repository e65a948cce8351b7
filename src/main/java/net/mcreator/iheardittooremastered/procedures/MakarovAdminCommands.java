/*
 * Registers an operator command, ihit_makarov, with two subcommands. One gives the player a black
 * dye item that carries a custom name and an is_makarov_pistol flag. The other clears every
 * flagged item from the player's inventory. Both subcommands also write has_received_makarov_ever
 * in the player's persistent data. Each returns 1 on success and 0 on failure.
 */
package net.mcreator.iheardittooremastered.procedures;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.iheardittooremastered.util.ItemCompat;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class MakarovAdminCommands {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("ihit_makarov")
                .requires(source -> source.hasPermission(4)) // Requires op level 4
                .then(Commands.literal("get").executes(MakarovAdminCommands::executeGet))
                .then(Commands.literal("destroy").executes(MakarovAdminCommands::executeDestroy));

        dispatcher.register(command);
    }

    private static int executeGet(CommandContext<CommandSourceStack> context) {
        try {
            // This throws when the command source is not a player. The catch below turns that, or
            // any other exception in this block, into a failure message and a result of 0.
            ServerPlayer player = context.getSource().getPlayerOrException();

            ItemStack makarovGun = new ItemStack(Items.BLACK_DYE);
            makarovGun.set(DataComponents.CUSTOM_NAME, Component.literal("§8§lMakarov"));
            // The flag is what executeDestroy checks, so an ordinary black dye with the same name
            // is not counted as the gun.
            ItemCompat.setFlag(makarovGun, "is_makarov_pistol", true);

            // If the stack cannot be added, the persistent flag is left unchanged and the command
            // returns 0.
            if (!player.getInventory().add(makarovGun)) {
                context.getSource().sendFailure(Component.literal("§c[Makarov System]: Inventory full; no gun was given."));
                return 0;
            }
            // Mark the player as having received the gun
            player.getPersistentData().putBoolean("has_received_makarov_ever", true);
            // The true argument also sends the success message to other operators.
            context.getSource().sendSuccess(() -> Component.literal("§a[Makarov System]: Gun forced directly into inventory."), true);
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cThis command can only be executed by a player."));
            return 0;
        }
        return 1;
    }

    private static int executeDestroy(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();

            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                // Both the item type and the flag must match, so plain black dye in the inventory
                // is kept. The loop covers every slot the inventory reports, not just the hotbar.
                if (stack.getItem() == Items.BLACK_DYE && ItemCompat.getFlag(stack, "is_makarov_pistol")) {
                    player.getInventory().setItem(i, ItemStack.EMPTY);
                }
            }

            // The flag is set to false even when no flagged item was found.
            player.getPersistentData().putBoolean("has_received_makarov_ever", false);
            context.getSource().sendSuccess(() -> Component.literal("§e[Makarov System]: All guns purged. Permanent tracking variable reset to False."), true);
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cThis command can only be executed by a player."));
            return 0;
        }
        return 1;
    }
}
