/*
 * Registers an operator-only /ihit_story_phone command whose two subcommands act on the calling
 * player's inventory. get builds a written lore book and a nether brick renamed Phone and tagged
 * through ItemCompat, then adds both; destroy scans the inventory slots and empties any holding a
 * written book with the same title or a nether brick custom-named Phone. Both handlers repeat the
 * same title and name literals, so changing them in one handler and not the other stops destroy
 * from finding what get created. Each handler returns 1 on success and 0 on failure as its
 * Brigadier result.
 */
package net.mcreator.iheardittooremastered;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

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
public class StoryPhoneAdminCommands {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Permission level 4 is the highest operator level; a source below it cannot use either
        // subcommand.
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("ihit_story_phone")
                .requires(commandSourceStack -> commandSourceStack.hasPermission(4))
                .then(Commands.literal("get")
                        .executes(StoryPhoneAdminCommands::executeGet))
                .then(Commands.literal("destroy")
                        .executes(StoryPhoneAdminCommands::executeDestroy));

        dispatcher.register(command);
    }

    private static int executeGet(CommandContext<CommandSourceStack> context) {
        try {
            // Throws when the source is not a player, such as the console or a command block; the
            // catch below turns that into a failure message and result 0.
            ServerPlayer player = context.getSource().getPlayerOrException();

            String targetBookTitle = "The Maternal Wraith";
            String targetPhoneName = "Phone";

            ItemStack loreBook = ItemCompat.writtenBook(
                    targetBookTitle,
                    "Unknown Survivor",
                    0,
                    List.of(
                            Component.literal("§4§lI HEARD IT TOO...\n\n§0If you are reading this, it means you have entered her hunting grounds. Do not trust the voices. She is already watching you."),
                            Component.literal("§4§lTHE APPEARANCE\n\n§0The Maternal Wraith stands exactly §l10.7 blocks tall§r, her pitch-black, distorted silhouette stretching far above any natural canopy.\n\nHer jaw hangs unnaturally unhinged..."),
                            Component.literal("§0...exposing a hollow, glowing, amber-toned cavity. Her elongated limbs allow her to stride across the terrain at impossible speeds. To look upon her face is to invite your own demise."),
                            Component.literal("§4§lSURVIVAL NOTES\n\n§01. She is immune to conventional weapons.\n2. Solid walls will not save you; she will tear them down.\n§4§l3. DO NOT LOOK AT HER. §0If you establish direct eye contact, you are already dead. Her gaze will trigger the final sequence.")
                    )
            );
            // The book's result is kept and the phone is added before either is checked, so both
            // additions are always attempted; when the check fails, one of the two items may
            // already be in the inventory.
            boolean bookGiven = player.getInventory().add(loreBook);

            ItemStack phoneItem = new ItemStack(Items.NETHER_BRICK);
            phoneItem.set(DataComponents.CUSTOM_NAME, Component.literal(targetPhoneName));
            ItemCompat.setFlag(phoneItem, "is_horror_phone", true);
            if (!player.getInventory().add(phoneItem) || !bookGiven) {
                context.getSource().sendFailure(Component.literal("§c[Story/Phone System]: Inventory full; not every item was given."));
                return 0;
            }

            context.getSource().sendSuccess(() -> Component.literal("§a[Story/Phone System]: Story book and Phone generated cleanly into inventory."), true);

        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cThis command can only be executed by an in-game player."));
            return 0;
        }

        return 1;
    }

    private static int executeDestroy(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();

            String targetBookTitle = "The Maternal Wraith";
            String targetPhoneName = "Phone";

            int itemsPurged = 0;

            // Walks every slot the inventory reports, which covers armour and offhand as well as
            // the main grid, and clears whole stacks, so itemsPurged counts slots rather than
            // items.
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);

                if (stack.getItem() == Items.WRITTEN_BOOK) {
                    String bookTitle = ItemCompat.bookTitle(stack);
                    if (bookTitle != null && bookTitle.equals(targetBookTitle)) {
                        player.getInventory().setItem(i, ItemStack.EMPTY);
                        itemsPurged++;
                    }
                }

                // stack still refers to the stack read before any clearing, but no item is both a
                // written book and a nether brick, so at most one branch fires per slot. Matching
                // uses the custom name only; the is_horror_phone flag set by get is not read, so
                // any nether brick renamed Phone is removed.
                if (stack.getItem() == Items.NETHER_BRICK) {
                    if (ItemCompat.hasCustomName(stack) && stack.getHoverName().getString().equals(targetPhoneName)) {
                        player.getInventory().setItem(i, ItemStack.EMPTY);
                        itemsPurged++;
                    }
                }
            }

            // Both outcomes report success and return 1; finding nothing is not treated as a
            // failure.
            if (itemsPurged > 0) {
                context.getSource().sendSuccess(() -> Component.literal("§e[Story/Phone System]: All customized story books and phone items cleared from inventory."), true);
            } else {
                context.getSource().sendSuccess(() -> Component.literal("§7[Story/Phone System]: No matching horror items found to clear."), true);
            }
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cThis command can only be executed by an in-game player."));
            return 0;
        }

        return 1;
    }
}
