/*
 * Builds the /dimension command tree with Brigadier and maps each leaf to a handler that reads or
 * changes state in DimensionLockManager. The dimension leaves lock, unlock or list dimension keys,
 * and the entity leaves add, remove or list ids on the attackable-entity whitelist. Each handler
 * checks the current state first: when there is nothing to do it reports that and returns 0,
 * otherwise it changes state and returns 1. Changes are held only in the manager and reach disk
 * when DimensionLockConfig saves at server stop.
 */
package com.example.dimensionlock.command;

import com.example.dimensionlock.manager.DimensionLockManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DimensionCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("dimension")
                .requires(source -> source.m_6761_(2))
                .then(
                    Commands.m_82127_("lock")
                        .then(
                            Commands.m_82129_("dimension", DimensionArgument.m_88805_())
                                .executes(DimensionCommand::lockDimension)
                        )
                )
                .then(
                    Commands.m_82127_("unlock")
                        .then(
                            Commands.m_82129_("dimension", DimensionArgument.m_88805_())
                                .executes(DimensionCommand::unlockDimension)
                        )
                )
                .then(
                    Commands.m_82127_("list")
                        .executes(DimensionCommand::listDimensions)
                )
                .then(
                    Commands.m_82127_("entity")
                        .then(
                            Commands.m_82127_("add")
                                .then(
                                    Commands.m_82129_("entity_name", ResourceLocationArgument.m_106984_())
                                        .suggests((context, builder) -> {
                                            // 提供所有注册的实体类型建议
                                            BuiltInRegistries.f_256780_.m_6566_().forEach(entityType -> 
                                                builder.suggest(entityType.toString())
                                            );
                                            // These suggestions are only hints, since the argument
                                            // accepts any well-formed id, so the add handler
                                            // validates the id against the registry again.
                                            return builder.buildFuture();
                                        })
                                        .executes(DimensionCommand::addAttackableEntity)
                                )
                        )
                        .then(
                            Commands.m_82127_("remove")
                                .then(
                                    Commands.m_82129_("entity_name", ResourceLocationArgument.m_106984_())
                                        .suggests((context, builder) -> {
                                            // 只提供已添加到白名单的实体建议
                                            DimensionLockManager.getAttackableEntities().forEach(entityId -> 
                                                builder.suggest(entityId.toString())
                                            );
                                            // Remove suggests only ids already on the whitelist,
                                            // read fresh each time suggestions are requested.
                                            return builder.buildFuture();
                                        })
                                        .executes(DimensionCommand::removeAttackableEntity)
                                )
                        )
                        .then(
                            Commands.m_82127_("list")
                                .executes(DimensionCommand::listAttackableEntities)
                        )
                )
        );
    }

    /**
     * Resolves the dimension argument to a level and uses its key as the lock identity. Locking a
     * key that is already locked is a no-op that is reported back with result 0, so a repeated
     * command doesn't count as a success.
     */
    private static int lockDimension(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerLevel dimension = DimensionArgument.m_88808_(context, "dimension");
        ResourceKey<Level> dimensionKey = dimension.m_46472_();

        if (DimensionLockManager.isDimensionLocked(dimensionKey)) {
            context.getSource().m_288197_(
                () -> Component.m_237113_("维度 " + dimensionKey.m_135782_() + " 已经被锁定了！"),
                false
            );
            return 0;
        }

        DimensionLockManager.lockDimension(dimensionKey);
        // Success messages are sent with true and no-op messages with false, and every handler
        // here keeps the same split.
        context.getSource().m_288197_(
            () -> Component.m_237113_("成功锁定维度: " + dimensionKey.m_135782_()),
            true
        );
        return 1;
    }

    /**
     * Mirror of lockDimension: unlocking a key that isn't locked returns 0 without touching the
     * manager.
     */
    private static int unlockDimension(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerLevel dimension = DimensionArgument.m_88808_(context, "dimension");
        ResourceKey<Level> dimensionKey = dimension.m_46472_();

        if (!DimensionLockManager.isDimensionLocked(dimensionKey)) {
            context.getSource().m_288197_(
                () -> Component.m_237113_("维度 " + dimensionKey.m_135782_() + " 没有被锁定！"),
                false
            );
            return 0;
        }

        DimensionLockManager.unlockDimension(dimensionKey);
        context.getSource().m_288197_(
            () -> Component.m_237113_("成功解锁维度: " + dimensionKey.m_135782_()),
            true
        );
        return 1;
    }

    /**
     * Returns 0 for an empty set. Otherwise it sends a header and then one line per locked key, in
     * the set's iteration order.
     */
    private static int listDimensions(CommandContext<CommandSourceStack> context) {
        Set<ResourceKey<Level>> lockedDimensions = DimensionLockManager.getLockedDimensions();
        
        if (lockedDimensions.isEmpty()) {
            context.getSource().m_288197_(
                () -> Component.m_237113_("没有维度被锁定"),
                false
            );
            return 0;
        }

        context.getSource().m_288197_(
            () -> Component.m_237113_("已锁定的维度:"),
            false
        );

        // Each line is a separate message, and each lambda captures that iteration's key.
        for (ResourceKey<Level> dimension : lockedDimensions) {
            context.getSource().m_288197_(
                () -> Component.m_237113_("- " + dimension.m_135782_()),
                false
            );
        }

        return 1;
    }

    /**
     * Adds an id only after two checks: the id must name a registered entity type, and it must not
     * already be listed. For example, an id the registry lacks takes the error path and returns 0,
     * with no state change.
     */
    private static int addAttackableEntity(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation entityId = ResourceLocationArgument.m_107011_(context, "entity_name");
        
        // 验证实体是否存在
        if (!BuiltInRegistries.f_256780_.m_7804_(entityId)) {
            // Unlike the other failures, this one goes through m_81352_ with a plain component
            // rather than a supplier.
            context.getSource().m_81352_(
                Component.m_237113_("实体类型 " + entityId + " 不存在！")
            );
            return 0;
        }
        
        if (DimensionLockManager.getAttackableEntities().contains(entityId)) {
            context.getSource().m_288197_(
                () -> Component.m_237113_("实体 " + entityId + " 已经在白名单中了！"),
                false
            );
            return 0;
        }

        DimensionLockManager.addAttackableEntity(entityId);
        context.getSource().m_288197_(
            () -> Component.m_237113_("成功添加实体 " + entityId + " 到可攻击白名单"),
            true
        );
        return 1;
    }

    /**
     * Removal checks only whitelist membership, not the registry, so an id whose entity type is no
     * longer registered can still be removed.
     */
    private static int removeAttackableEntity(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation entityId = ResourceLocationArgument.m_107011_(context, "entity_name");
        
        if (!DimensionLockManager.getAttackableEntities().contains(entityId)) {
            context.getSource().m_288197_(
                () -> Component.m_237113_("实体 " + entityId + " 不在白名单中！"),
                false
            );
            return 0;
        }

        DimensionLockManager.removeAttackableEntity(entityId);
        context.getSource().m_288197_(
            () -> Component.m_237113_("成功从白名单中移除实体 " + entityId),
            true
        );
        return 1;
    }

    /**
     * Returns 0 on an empty whitelist. Otherwise it sends a header and then one line per id, in
     * the form "- id (name)".
     */
    private static int listAttackableEntities(CommandContext<CommandSourceStack> context) {
        Set<ResourceLocation> attackableEntities = DimensionLockManager.getAttackableEntities();
        
        if (attackableEntities.isEmpty()) {
            context.getSource().m_288197_(
                () -> Component.m_237113_("可攻击实体白名单为空"),
                false
            );
            return 0;
        }

        context.getSource().m_288197_(
            () -> Component.m_237113_("可攻击实体白名单:"),
            false
        );

        for (ResourceLocation entityId : attackableEntities) {
            // The registry gives its default type for an id it lacks, so such an id shows as itself.
            EntityType<?> entityType = BuiltInRegistries.f_256780_.m_7804_(entityId) ? BuiltInRegistries.f_256780_.m_7745_(entityId) : null;
            // For a registered id such as minecraft:zombie, the brackets hold the type's m_20676_
            // string. For an unregistered id the line repeats the id, giving "- id (id)".
            String displayName = entityType != null ? 
                entityType.m_20676_().getString() : 
                entityId.toString();
            
            context.getSource().m_288197_(
                () -> Component.m_237113_("- " + entityId + " (" + displayName + ")"),
                false
            );
        }

        return 1;
    }
}
