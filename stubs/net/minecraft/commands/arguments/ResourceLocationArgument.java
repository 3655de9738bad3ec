// Stand-in for Minecraft's ResourceLocationArgument: a namespace:path id typed in a command.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument {
    public static ArgumentType<ResourceLocation> m_106984_() {
        return word -> {
            try {
                return ResourceLocation.parse(word);
            } catch (IllegalArgumentException e) {
                // A refused id becomes a syntax error with the record's message, not Minecraft's
                // own invalid-id error.
                throw new CommandSyntaxException(e.getMessage());
            }
        };
    }

    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ResourceLocation.class);
    }
}
