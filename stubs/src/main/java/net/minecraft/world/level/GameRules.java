// Stand-in for Minecraft's GameRules: the true-or-false rules the mod reads.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final String RULE_MOBGRIEFING = "mobGriefing";
    /**
     * Rules are keyed by plain strings, unlike Minecraft's typed rule keys.
     */
    private final Map<String, Boolean> rules = new HashMap<>(Map.of(RULE_MOBGRIEFING, true));

    public boolean getBoolean(String rule) {
        return rules.get(rule);
    }

    public void set(String rule, boolean value) {
        if (!rules.containsKey(rule)) throw new IllegalArgumentException("Unknown game rule " + rule);
        rules.put(rule, value);
    }
}
