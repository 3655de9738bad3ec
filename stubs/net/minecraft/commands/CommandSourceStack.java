// Stand-in for Minecraft's CommandSourceStack: who runs a command (the console, or a player when
// player is set); the messages it receives are printed.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public final MinecraftServer server;
    public final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** The console has permission level 4. */
    public boolean m_6761_(int permission) {
        return player == null ? permission <= 4 : player.m_20310_(permission);
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        tell(message.get().getString());
    }

    public void m_81352_(Component message) {
        tell("(failure) " + message.getString());
    }

    private void tell(String text) {
        if (player != null) {
            player.m_213846_(Component.m_237113_(text));
        } else {
            System.out.println("[to Server] " + text);
        }
    }
}
