// Stand-in for Minecraft's ServerPlayer: a player on the server, whose messages are printed.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
    private final GameProfile profile;

    public ServerPlayer(GameProfile profile, ServerLevel level) {
        super(BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.parse("player")), level);
        this.profile = profile;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    /** Operators have permission level 4, other players 0. */
    public boolean m_20310_(int permission) {
        // Every operator counts as level 4 here; Minecraft keeps a permission level for each
        // operator.
        return (((ServerLevel) m_9236_()).server.m_6846_().m_11303_(profile) ? 4 : 0) >= permission;
    }

    public void m_213846_(Component message) {
        System.out.println("[to " + profile.name() + "] " + message.getString());
    }
}
