// Stand-in for the dedicated server's main: the console that the README describes.
package net.minecraft.server;

import com.example.dimensionlock.DimensionLockMod;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Main {
    public static void main(String[] args) throws Exception {
        // The mod is constructed by hand here instead of being loaded by Forge's mod loader.
        new DimensionLockMod();
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.handleServerStarting(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads console lines until the input ends or a line is stop; the real server runs a world
        // and treats stop as a registered command.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                run(server, line.stripLeading());
            } catch (CommandSyntaxException | IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        ServerLifecycleHooks.handleServerStopping(server);
    }

    private static void run(MinecraftServer server, String line) throws CommandSyntaxException {
        CommandDispatcher<CommandSourceStack> dispatcher = server.m_129892_().m_82094_();
        if (line.startsWith("?")) {
            System.out.println(dispatcher.getCompletionSuggestions(line.substring(1), new CommandSourceStack(server, null)).join().getList());
            return;
        }
        line = line.trim();
        if (line.startsWith("op ")) {
            server.m_6846_().op(new GameProfile(line.substring(3).trim()));
            System.out.println("Made " + line.substring(3).trim() + " a server operator");
        } else if (line.equals("reload")) {
            server.reloadResources();
            System.out.println("Reloaded the data packs");
        } else if (line.matches("\\S+@\\S+ .+")) {
            String[] parts = line.split(" +", 2);
            String[] player = parts[0].split("@", 2);
            ServerLevel level = server.getLevel(ResourceLocation.parse(player[1]));
            if (level == null) {
                throw new IllegalArgumentException("Unknown dimension: " + player[1]);
            }
            act(server, new ServerPlayer(new GameProfile(player[0]), level), parts[1]);
        } else if (!line.isEmpty()) {
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(server, null));
        }
    }

    private static void act(MinecraftServer server, ServerPlayer player, String action) throws CommandSyntaxException {
        if (action.startsWith("/")) {
            server.m_129892_().m_82094_().execute(action.substring(1), new CommandSourceStack(server, player));
        } else if (action.equals("break") || action.equals("place")) {
            post(action, action.equals("break") ? new BlockEvent.BreakEvent(player) : new BlockEvent.EntityPlaceEvent(player));
        } else if (action.startsWith("attack ")) {
            String id = action.substring(7).trim();
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.parse(id));
            if (type == null) {
                throw new IllegalArgumentException("Unknown entity type: " + id);
            }
            post(action, new LivingHurtEvent(new LivingEntity(type, player.m_9236_()), new DamageSource(player)));
        } else {
            throw new IllegalArgumentException("Unknown action: " + action);
        }
    }

    private static void post(String action, Event event) {
        System.out.println(action + (MinecraftForge.EVENT_BUS.post(event) ? ": cancelled" : ": went through"));
    }
}
