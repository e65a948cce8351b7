// Stand-in for Minecraft's Player: a profile, an inventory and a game mode.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
    }

    public abstract boolean isCreative();

    public abstract boolean isSpectator();

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Creative players take no damage at all here, whereas Minecraft still lets damage that
        // bypasses invulnerability, such as the void, through.
        return !isCreative() && !isSpectator() && super.hurt(source, amount);
    }
}
