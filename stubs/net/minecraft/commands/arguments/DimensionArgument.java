// Stand-in for Minecraft's DimensionArgument: a dimension id typed in a command, resolved to the
// server's level.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class DimensionArgument {
    public static ArgumentType<ResourceLocation> m_88805_() {
        // Offers no completions, unlike Minecraft's dimension argument, which suggests the
        // server's level ids.
        return ResourceLocationArgument.m_106984_();
    }

    public static ServerLevel m_88808_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocationArgument.m_107011_(context, name);
        ServerLevel level = context.getSource().server.getLevel(id);
        if (level == null) {
            throw new CommandSyntaxException("Unknown dimension: " + id);
        }
        return level;
    }
}
