// Stand-in for Minecraft's dedicated server: its commands, operators and three dimensions; it
// runs no game.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceLocation, ServerLevel> levels = new HashMap<>();

    public MinecraftServer() {
        for (String id : List.of("overworld", "the_nether", "the_end")) {
            ResourceLocation location = ResourceLocation.parse(id);
            levels.put(location, new ServerLevel(this, ResourceKey.m_135785_(Registries.f_256858_, location)));
        }
    }

    public Commands m_129892_() {
        return commands;
    }

    public void reloadResources() {
        // Rebuilds the commands at once; Minecraft's reload runs asynchronously and also reloads
        // data packs.
        commands = new Commands();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** The level of that dimension id, or null. */
    public ServerLevel getLevel(ResourceLocation id) {
        return levels.get(id);
    }
}
