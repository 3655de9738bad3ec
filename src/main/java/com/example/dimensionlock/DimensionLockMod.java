/*
 * Entry point that hooks the mod into Forge's event bus and lets lifecycle events drive the rest.
 * The constructor registers this instance and a DimensionLockEventHandler. Config is read when the
 * server starts and written back when it stops, so lock and whitelist state sits in
 * DimensionLockManager in between. The /dimension command tree is rebuilt on every command
 * registration.
 */
package com.example.dimensionlock;

import com.example.dimensionlock.command.DimensionCommand;
import com.example.dimensionlock.config.DimensionLockConfig;
import com.example.dimensionlock.event.DimensionLockEventHandler;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(DimensionLockMod.MOD_ID)
public class DimensionLockMod {
    public static final String MOD_ID = "dimensionlock";
    private static final Logger LOGGER = LogUtils.getLogger();

    public DimensionLockMod() {
        // Registering the instance is what makes its @SubscribeEvent methods receive events;
        // without it neither the config nor the commands would ever load.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new DimensionLockEventHandler());
        LOGGER.info("DimensionLock mod initialized!");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // 加载配置
        DimensionLockConfig.loadConfig();
        LOGGER.info("DimensionLock commands registered and config loaded!");
    }

    /**
     * Posted each time the server builds its commands: before it starts, and on a data pack reload.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // 注册命令
        DimensionCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // 保存配置
        DimensionLockConfig.saveConfig();
        LOGGER.info("DimensionLock config saved!");
    }
}
