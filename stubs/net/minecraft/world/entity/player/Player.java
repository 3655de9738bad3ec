// Stand-in for Minecraft's Player: a living entity with a game profile.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;

    public Player(GameProfile profile, Level level) {
        super(BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.parse("player")), level);
        this.profile = profile;
    }

    public GameProfile m_36316_() {
        return profile;
    }
}
