/*
 * Persists the manager's locked dimensions and attackable entities as dimensionlock.json in the
 * Forge config directory. Saving copies both sets into ConfigData as plain id strings and writes
 * them as pretty-printed JSON. Loading parses the file back and feeds each entry into
 * DimensionLockManager one at a time. DimensionLockMod calls load when the server starts and save
 * when it stops.
 */
package com.example.dimensionlock.config;

import com.example.dimensionlock.manager.DimensionLockManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.commons.io.FileUtils;

public class DimensionLockConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toFile(), "dimensionlock.json");

    // 配置数据类
    public static class ConfigData {
        /**
         * Null after parsing when the key is absent from the JSON, which is why loadConfig checks
         * for null before iterating.
         */
        public Set<String> lockedDimensions;
        public Set<String> attackableEntities;
    }

    public static void saveConfig() {
        try {
            ConfigData config = new ConfigData();
            
            // 保存维度数据
            config.lockedDimensions = DimensionLockManager.getLockedDimensions().stream()
                .map(dimension -> dimension.m_135782_().toString())
                .collect(Collectors.toSet());
            
            // 保存实体数据
            config.attackableEntities = DimensionLockManager.getAttackableEntities().stream()
                .map(ResourceLocation::toString)
                .collect(Collectors.toSet());
            
            // A failed write is only printed, and the in-memory state is unchanged either way.
            String json = GSON.toJson(config);
            FileUtils.writeStringToFile(CONFIG_FILE, json, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadConfig() {
        // A missing file, as on a first run, leaves the manager as it is.
        if (!CONFIG_FILE.exists()) {
            return;
        }

        try {
            String json = FileUtils.readFileToString(CONFIG_FILE, StandardCharsets.UTF_8);
            // Gson returns null for an empty file, so config is null-checked. A file that does not
            // parse is reported like an unreadable one and leaves the manager unchanged.
            ConfigData config = GSON.fromJson(json, ConfigData.class);
            
            if (config != null) {
                // 加载维度配置
                if (config.lockedDimensions != null) {
                    // Each entry has its own try, so one bad id, such as one with characters the
                    // parser rejects, is skipped while the rest still load.
                    config.lockedDimensions.forEach(dimensionStr -> {
                        try {
                            ResourceLocation dimensionId = ResourceLocation.parse(dimensionStr);
                            // The key is built from the id alone, without consulting loaded
                            // levels, so a dimension not present on this server is still locked by
                            // its id.
                            ResourceKey<Level> dimensionKey = ResourceKey.m_135785_(Registries.f_256858_, dimensionId);
                            DimensionLockManager.lockDimension(dimensionKey);
                        } catch (Exception e) {
                            System.err.println("无效的维度ID: " + dimensionStr);
                        }
                    });
                }
                
                // 加载实体配置
                if (config.attackableEntities != null) {
                    config.attackableEntities.forEach(entityStr -> {
                        try {
                            ResourceLocation entityId = ResourceLocation.parse(entityStr);
                            // Unlike the add command, this does not check entity ids against the
                            // registry, so unregistered ids from the file stay on the whitelist.
                            DimensionLockManager.addAttackableEntity(entityId);
                        } catch (Exception e) {
                            System.err.println("无效的实体ID: " + entityStr);
                        }
                    });
                }
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }
}
