// Stand-in for Minecraft's ServerPlayer: a player on the server, whose messages are printed.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;

    public ServerPlayer(GameProfile profile, ServerLevel level) {
        super(profile, level);
        this.level = level;
    }

    /** Operators have permission level 4, other players 0. */
    public boolean m_20310_(int permission) {
        return (level.server.m_6846_().m_11303_(m_36316_()) ? 4 : 0) >= permission;
    }

    public void m_213846_(Component message) {
        System.out.println("[to " + m_36316_().name() + "] " + message.getString());
    }
}
