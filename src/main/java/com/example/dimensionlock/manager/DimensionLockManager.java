/*
 * Holds two static sets shared by the whole process: locked dimension keys, and entity-type ids
 * that stay attackable inside locked dimensions. It also decides who counts as an admin. Event
 * handlers query these sets, and the mutators add, remove or clear entries. Nothing is saved, so
 * both sets start empty whenever the class loads.
 */
package com.example.dimensionlock.manager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class DimensionLockManager {
    /**
     * Locking an already locked dimension or unlocking one that is not locked leaves the set
     * unchanged.
     */
    private static final Set<ResourceKey<Level>> lockedDimensions = new HashSet<>();
    private static final Set<ResourceLocation> attackableEntities = new HashSet<>();
    
    public static boolean isDimensionLocked(ResourceKey<Level> dimension) {
        return lockedDimensions.contains(dimension);
    }
    
    public static void lockDimension(ResourceKey<Level> dimension) {
        lockedDimensions.add(dimension);
    }
    
    public static void unlockDimension(ResourceKey<Level> dimension) {
        lockedDimensions.remove(dimension);
    }
    
    public static Set<ResourceKey<Level>> getLockedDimensions() {
        // Returns a copy, so callers cannot change the lock state through it.
        return new HashSet<>(lockedDimensions);
    }
    
    // 实体攻击相关方法
    public static boolean isEntityAttackable(EntityType<?> entityType) {
        // The type is turned into its registry id so it can be matched against ids stored by
        // addAttackableEntity.
        return attackableEntities.contains(EntityType.m_20613_(entityType));
    }
    
    public static void addAttackableEntity(ResourceLocation entityId) {
        attackableEntities.add(entityId);
    }
    
    public static void removeAttackableEntity(ResourceLocation entityId) {
        attackableEntities.remove(entityId);
    }
    
    public static Set<ResourceLocation> getAttackableEntities() {
        return new HashSet<>(attackableEntities);
    }
    
    public static boolean hasAdminPermission(ServerPlayer player) {
        // A null player is never treated as an admin.
        if (player == null) return false;
        // Either check is enough: the player check with argument 2, or the lookup on the current
        // server's player list.
        return player.m_20310_(2) || 
               ServerLifecycleHooks.getCurrentServer().m_6846_().m_11303_(player.m_36316_());
    }
    
    // 清理方法
    public static void clearLockedDimensions() {
        lockedDimensions.clear();
    }
    
    public static void clearAttackableEntities() {
        attackableEntities.clear();
    }
}
