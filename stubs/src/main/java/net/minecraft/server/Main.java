// Stand-in for Minecraft's dedicated server console: loads the mod as NeoForge would and reads typed lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;

public class Main {
    private static final Map<String, BlockState> BLOCKS = Map.of("air", BlockState.AIR, "stone", BlockState.STONE, "bedrock", BlockState.BEDROCK);

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(Path.of(""), Dist.DEDICATED_SERVER);
        server.out.println("Server started; type 'join NAME' to join, 'stop' to stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Typing stop only ends this loop; in vanilla, stop is a command that saves the worlds
        // before halting.
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                run(server, line.trim());
            } catch (RuntimeException e) {
                server.out.println("Error: " + e.getMessage());
            }
        }
    }

    public static void run(MinecraftServer server, String line) {
        ServerLevel level = server.overworld();
        String[] w = line.split(" +");
        int says = line.indexOf(": /");
        // Unlike the vanilla console, which runs any line as a command with or without a slash,
        // only slash lines reach the dispatcher here, with the server as source; NAME: /command
        // runs as that player.
        if (line.startsWith("/")) {
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
        } else if (says > 0) {
            server.getCommands().performPrefixedCommand(player(server, line.substring(0, says)).createCommandSourceStack(), line.substring(says + 2));
        } else switch (w[0]) {
            case "" -> {
            }
            case "join" -> server.join(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 4);
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tick();
            }
            case "gamemode" -> player(server, w[1]).gameMode = GameType.valueOf(w[2].toUpperCase());
            case "tp" -> {
                ServerPlayer player = player(server, w[1]);
                float yaw = w.length > 6 ? Float.parseFloat(w[5]) : player.getYRot();
                float pitch = w.length > 6 ? Float.parseFloat(w[6]) : player.getXRot();
                player.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), yaw, pitch);
            }
            case "setblock" -> level.setBlock(pos(w, 1), known(BLOCKS.get(w[4]), w[4]));
            case "gamerule" -> level.getGameRules().set(w[1], Boolean.parseBoolean(w[2]));
            case "summon" -> {
                Entity entity = known(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(w[1])), w[1]).create(level);
                entity.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0);
                if (entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(entity.blockPosition()), MobSpawnType.COMMAND, null);
                level.addFreshEntity(entity);
            }
            case "use" -> {
                player(server, w[1]);
                Item item = known(BuiltInRegistries.ITEM.get(ResourceLocation.parse(w[2])), w[2]);
                server.out.println(item.useOn(level, pos(w, 3)) ? "Used " + w[2] : "Nothing happened");
            }
            case "entities" -> {
                for (Entity entity : level.getAllEntities()) {
                    if (entity instanceof Player) continue;
                    Entity target = entity instanceof Mob mob ? mob.getTarget() : null;
                    server.out.printf("%s at %.2f %.2f %.2f target=%s alive=%s%n", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()), entity.getX(), entity.getY(), entity.getZ(),
                            target instanceof Player player ? player.getGameProfile().getName() : target == null ? "none" : target.getType(), entity.isAlive());
                }
            }
            case "player" -> {
                ServerPlayer player = player(server, w[1]);
                server.out.printf("%s health=%.1f mode=%s pos=%.2f %.2f %.2f effects=%s%n", w[1], player.getHealth(), player.gameMode.name().toLowerCase(), player.getX(), player.getY(), player.getZ(), player.getActiveEffects());
                server.out.println("actionbar: " + player.actionBar);
                for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
                    ItemStack stack = player.getInventory().getItem(slot);
                    if (stack.isEmpty()) continue;
                    WrittenBookContent book = stack.get(DataComponents.WRITTEN_BOOK_CONTENT);
                    server.out.printf("slot %d: %d %s name=%s data=%s title=%s%n", slot, stack.getCount(), BuiltInRegistries.ITEM.getKey(stack.getItem()),
                            stack.has(DataComponents.CUSTOM_NAME) ? stack.getHoverName().getString() : "-", stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY),
                            book == null ? "-" : book.title().raw());
                }
            }
            default -> server.out.println("Unknown line: " + line);
        }
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        return server.overworld().players().stream().filter(p -> p.getGameProfile().getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player named " + name));
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static <T> T known(T value, String name) {
        if (value == null) throw new IllegalArgumentException("Unknown " + name);
        return value;
    }
}
