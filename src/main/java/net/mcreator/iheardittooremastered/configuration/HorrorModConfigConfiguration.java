/*
 * Builds the mod's config spec: a general section holding an integer spawn delay in ticks and two
 * boolean block-breaking switches, with both booleans defaulting to true.
 */
package net.mcreator.iheardittooremastered.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class HorrorModConfigConfiguration {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    // Spawning & Director rules
    public static final ModConfigSpec.IntValue SPAWN_DELAY_TICKS;
    public static final ModConfigSpec.BooleanValue CAN_STALKER_BREAK_BLOCKS;
    public static final ModConfigSpec.BooleanValue CAN_MATERNAL_WRAITH_BREAK_BLOCKS;

    static {
        // Entries defined between push and pop nest under the general key; spawnDelayTicks is
        // clamped to 20 through 1000000 ticks, which is one second to about 13.9 hours at 20 ticks
        // per second.
        BUILDER.comment("Global AI Director Spawning & Behavior Settings").push("general");

        // Default delay is set to 18000 ticks (15 minutes)
        SPAWN_DELAY_TICKS = BUILDER
                .comment("The amount of time in game ticks before a horror entity spawns near a random player. Default 18000 ticks = 15 minutes.")
                .defineInRange("spawnDelayTicks", 18000, 20, 1000000);

        CAN_STALKER_BREAK_BLOCKS = BUILDER
                .comment("When true, the Stalker Run variant form will smash straight through any solid block in its way.")
                .define("canStalkerBreakBlocks", true);

        CAN_MATERNAL_WRAITH_BREAK_BLOCKS = BUILDER
                .comment("When true, the Maternal Wraith will smash through blocks when pursuing its target.")
                .define("canMaternalWraithBreakBlocks", true);

        BUILDER.pop();
        // build must follow pop and every define call, because the spec is fixed here; BUILDER is
        // initialised above the static block, so it exists when this block runs.
        SPEC = BUILDER.build();
    }
}
