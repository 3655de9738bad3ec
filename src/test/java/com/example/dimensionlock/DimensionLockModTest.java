/*
 * Drives the mod end to end on the stub server. Each test clears the lock manager's static state,
 * deletes the config file, captures standard output and starts a fresh server. It then runs
 * dimension commands as the console or as a player, and posts Forge block and hurt events. Replies
 * are checked in the captured text, and cancellation is checked through the event bus's return
 * value. The config is read when a server starts and written when it stops, so the persistence
 * tests restart the server instead of calling the manager.
 */
package com.example.dimensionlock;

import static org.junit.jupiter.api.Assertions.*;

import com.example.dimensionlock.manager.DimensionLockManager;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DimensionLockModTest {
    /**
     * Relative to the working directory; it is deleted before each test so saved locks cannot leak
     * from one test into another.
     */
    static final Path CONFIG = Path.of("run", "config", "dimensionlock.json");
    /**
     * Collects command replies and player messages alike, since the stub console and stub players
     * both print to System.out.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    MinecraftServer server;
    CommandDispatcher<CommandSourceStack> dispatcher;
    CommandSourceStack console;

    /**
     * Runs once for the whole class; nothing else here registers the command or event handlers, so
     * every test depends on what this construction hooks up.
     */
    @BeforeAll
    static void loadMod() {
        new DimensionLockMod();
    }

    @BeforeEach
    void start() throws Exception {
        // The manager's sets are static and outlive each server, so without clearing them one
        // test's locks and whitelist would show up in the next.
        DimensionLockManager.clearLockedDimensions();
        DimensionLockManager.clearAttackableEntities();
        Files.deleteIfExists(CONFIG);
        // Redirected before the server starts so that anything printed during start is captured
        // too.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        startServer();
    }

    void startServer() {
        // The stub server's Commands constructor posts RegisterCommandsEvent, so each new server
        // gets the mod's command registered afresh.
        server = new MinecraftServer();
        ServerLifecycleHooks.handleServerStarting(server);
        // Read after start; reloadResources swaps in a new Commands, and this field then still
        // points at the old dispatcher.
        dispatcher = server.m_129892_().m_82094_();
        // A null player makes this the console, which the stub grants permission level 4.
        console = new CommandSourceStack(server, null);
    }

    void said(String text) {
        // Searches all output printed so far in this test, so a message from an earlier step can
        // also satisfy a later check.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains(text), text);
    }

    int run(String command) throws CommandSyntaxException {
        return dispatcher.execute("dimension " + command, console);
    }

    ServerPlayer alexIn(String dimension) {
        // A new player object on every call; operator status still carries over because
        // GameProfile is a record compared by its name.
        return new ServerPlayer(new GameProfile("alex"), server.getLevel(ResourceLocation.parse(dimension)));
    }

    Set<String> locks() {
        return Set.copyOf(DimensionLockManager.getLockedDimensions().stream().map(key -> key.m_135782_().toString()).toList());
    }

    Set<ResourceLocation> whitelist() {
        return DimensionLockManager.getAttackableEntities();
    }

    boolean cancelled(Event event) {
        // Forge's post returns true when a listener cancelled the event.
        return MinecraftForge.EVENT_BUS.post(event);
    }

    @Test
    void startAndReloadRegisterCommandAndStartLoadsConfigSkippingInvalidIds() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Ids without a namespace get minecraft:, and Bad Id and No! contain characters
        // ResourceLocation refuses, so only the_nether and cow are expected to load.
        Files.writeString(CONFIG, "{\"lockedDimensions\":[\"the_nether\",\"Bad Id\"],\"attackableEntities\":[\"cow\",\"No!\"]}");
        startServer();
        assertEquals(Set.of("minecraft:the_nether"), locks());
        assertEquals(Set.of(ResourceLocation.parse("cow")), whitelist());
        // list gives 1 when some dimension is locked and 0 when none is.
        assertEquals(1, run("list"));
        server.reloadResources();
        // Fetched afresh because the reload built a new dispatcher, and the command must have been
        // registered again on it.
        assertEquals(1, server.m_129892_().m_82094_().execute("dimension list", console));
        // Malformed JSON must neither stop the server from starting nor drop the lock already
        // held, so list still gives 1.
        Files.writeString(CONFIG, "{");
        startServer();
        assertEquals(1, run("list"));
    }

    @Test
    void stopSavesConfigAndNextStartReadsItBack() throws Exception {
        run("lock minecraft:the_end");
        run("entity add minecraft:pig");
        ServerLifecycleHooks.handleServerStopping(server);
        // Emptied after stopping, so the next start can only get these entries back from the saved
        // file.
        DimensionLockManager.clearLockedDimensions();
        DimensionLockManager.clearAttackableEntities();
        startServer();
        assertEquals(Set.of("minecraft:the_end"), locks());
        assertEquals(Set.of(ResourceLocation.parse("pig")), whitelist());
    }

    @Test
    void lockUnlockAndList() throws Exception {
        // Each subcommand returns 1 when it acts and 0 when it refuses and prints the reason.
        assertEquals(0, run("list"));
        said("没有维度被锁定");
        assertEquals(1, run("lock minecraft:the_nether"));
        assertEquals(0, run("lock minecraft:the_nether"));
        said("维度 minecraft:the_nether 已经被锁定了！");
        assertEquals(1, run("lock minecraft:the_end"));
        assertEquals(Set.of("minecraft:the_nether", "minecraft:the_end"), locks());
        assertEquals(1, run("list"));
        said("已锁定的维度:\n");
        said("- minecraft:the_nether\n");
        said("- minecraft:the_end\n");
        assertEquals(1, run("unlock minecraft:the_nether"));
        assertEquals(0, run("unlock minecraft:the_nether"));
        said("维度 minecraft:the_nether 没有被锁定！");
        assertEquals(Set.of("minecraft:the_end"), locks());
    }

    @Test
    void entityWhitelistAddRemoveAndList() throws Exception {
        assertEquals(1, run("entity add minecraft:cow"));
        assertEquals(0, run("entity add minecraft:cow"));
        // dragon is not in the stub entity registry, so add refuses it through the failure path,
        // which the stub prints with a (failure) prefix.
        assertEquals(0, run("entity add minecraft:dragon"));
        said("(failure) 实体类型 minecraft:dragon 不存在！");
        // Added through the manager, which skips the registry check, so list must cope with an id
        // that has no entity type by showing the id in place of a name.
        DimensionLockManager.addAttackableEntity(ResourceLocation.parse("mymod:ghost"));
        assertEquals(1, run("entity list"));
        said("- minecraft:cow (Cow)");
        said("- mymod:ghost (mymod:ghost)");
        assertEquals(1, run("entity remove mymod:ghost"));
        assertEquals(0, run("entity remove mymod:ghost"));
        said("实体 mymod:ghost 不在白名单中！");
        assertEquals(Set.of(ResourceLocation.parse("cow")), whitelist());
    }

    @Test
    void completionOffersRegistryIdsToAddAndWhitelistToRemove() throws Exception {
        run("entity add minecraft:cow");
        // Five is every id in the stub registry, so cow is offered even though it is already
        // whitelisted; the trailing space leaves an empty partial word, which matches all of them.
        assertEquals(5, dispatcher.getCompletionSuggestions("dimension entity add ", console).join().getList().size());
        assertEquals(List.of("minecraft:cow"), dispatcher.getCompletionSuggestions("dimension entity remove ", console).join().getList());
    }

    @Test
    void onlyOperatorsRunTheCommand() throws Exception {
        CommandSourceStack alex = new CommandSourceStack(server, alexIn("overworld"));
        // Without operator status the command's requirement hides it from alex, so the dispatcher
        // throws instead of returning 0.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("dimension list", alex));
        server.m_6846_().op(new GameProfile("alex"));
        // 0 only because no dimension is locked yet.
        assertEquals(0, dispatcher.execute("dimension list", alex));
    }

    @Test
    void blockBreakAndPlaceCancelledForNonOperatorsInLockedDimension() throws Exception {
        run("lock minecraft:the_nether");
        assertTrue(cancelled(new BlockEvent.BreakEvent(alexIn("the_nether"))));
        said("[to alex] §c此维度已被锁定，你无法破坏方块！");
        assertTrue(cancelled(new BlockEvent.EntityPlaceEvent(alexIn("the_nether"))));
        said("[to alex] §c此维度已被锁定，你无法放置方块！");
        assertFalse(cancelled(new BlockEvent.BreakEvent(alexIn("overworld"))));
        server.m_6846_().op(new GameProfile("alex"));
        // Operators are exempt even in a locked dimension.
        assertFalse(cancelled(new BlockEvent.EntityPlaceEvent(alexIn("the_nether"))));
    }

    boolean hurtCow(ServerPlayer attacker, String dimension) {
        // A null attacker gives a damage source with no player behind it.
        LivingEntity cow = new LivingEntity(BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.parse("cow")), server.getLevel(ResourceLocation.parse(dimension)));
        return cancelled(new LivingHurtEvent(cow, new DamageSource(attacker)));
    }

    @Test
    void attackFollowsAttackerDimensionAndWhitelist() throws Exception {
        run("lock minecraft:the_nether");
        assertTrue(hurtCow(alexIn("the_nether"), "the_nether"));
        said("[to alex] §c此维度已被锁定，你无法攻击该实体！");
        // The attacker's dimension decides: a nether player hitting an overworld cow is blocked,
        // while an overworld player hitting a nether cow is not.
        assertTrue(hurtCow(alexIn("the_nether"), "overworld"));
        assertFalse(hurtCow(alexIn("overworld"), "the_nether"));
        assertFalse(hurtCow(null, "the_nether"));
        run("entity add minecraft:cow");
        // A whitelisted type stays attackable even in a locked dimension.
        assertFalse(hurtCow(alexIn("the_nether"), "the_nether"));
    }
}
