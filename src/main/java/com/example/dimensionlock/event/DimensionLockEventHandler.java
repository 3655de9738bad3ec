/*
 * Cancels block breaking, block placing and damage done by a server-side player who stands in a
 * dimension that DimensionLockManager reports as locked, unless the manager gives that player
 * admin permission. Each handler works out the acting player's current dimension and asks the
 * manager about it. If the player is blocked, it cancels the event and sends the player a red chat
 * notice. The damage handler first lets hits through when the target's entity type is on the
 * manager's attackable list.
 */
package com.example.dimensionlock.event;

import com.example.dimensionlock.manager.DimensionLockManager;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The handlers are instance methods, so an instance of this class must be registered on the event
 * bus for them to run.
 */
public class DimensionLockEventHandler {
    
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only a ServerPlayer breaker is checked; any other breaker passes untouched.
        if (event.getPlayer() instanceof ServerPlayer player) {
            ResourceKey<Level> currentDimension = player.m_9236_().m_46472_();
            
            if (DimensionLockManager.isDimensionLocked(currentDimension)) {
                if (!DimensionLockManager.hasAdminPermission(player)) {
                    event.setCanceled(true);
                    player.m_213846_(Component.m_237113_("§c此维度已被锁定，你无法破坏方块！"));
                }
            }
        }
    }
    
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placement by any entity that is not a ServerPlayer is never blocked.
        if (event.getEntity() instanceof ServerPlayer player) {
            ResourceKey<Level> currentDimension = player.m_9236_().m_46472_();
            
            if (DimensionLockManager.isDimensionLocked(currentDimension)) {
                if (!DimensionLockManager.hasAdminPermission(player)) {
                    event.setCanceled(true);
                    player.m_213846_(Component.m_237113_("§c此维度已被锁定，你无法放置方块！"));
                }
            }
        }
    }
    
    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        // Only damage whose source resolves to a ServerPlayer is checked; damage from any other
        // source is never cancelled here.
        if (event.getSource().m_7639_() instanceof ServerPlayer attacker) {
            // The lock is decided by the attacker's dimension, not the target's.
            ResourceKey<Level> currentDimension = attacker.m_9236_().m_46472_();
            
            if (DimensionLockManager.isDimensionLocked(currentDimension)) {
                if (!DimensionLockManager.hasAdminPermission(attacker)) {
                    Entity target = event.getEntity();
                    
                    // 检查目标实体是否在可攻击列表中
                    if (DimensionLockManager.isEntityAttackable(target.m_6095_())) {
                        // Returning here leaves the event uncanceled and sends no message, so the
                        // hit lands normally.
                        return; // 允许攻击
                    }
                    
                    event.setCanceled(true);
                    attacker.m_213846_(Component.m_237113_("§c此维度已被锁定，你无法攻击该实体！使用 /dimension entity list 查看可攻击实体列表"));
                }
            }
        }
    }
}
