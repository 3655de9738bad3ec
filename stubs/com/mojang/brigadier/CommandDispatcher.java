// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs typed commands and
// completes a partial last word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        LiteralArgumentBuilder<S> node = walk(input, source, arguments);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Takes a raw string and completes only the text after its last space; Brigadier's own
        // method takes parse results.
        int start = input.lastIndexOf(' ') + 1;
        Map<String, Object> arguments = new HashMap<>();
        LiteralArgumentBuilder<S> node = walk(input.substring(0, start), source, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(start));
        for (LiteralArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child instanceof RequiredArgumentBuilder<S, ?> argument) {
                if (argument.suggestions != null) {
                    argument.suggestions.getSuggestions(new CommandContext<>(source, arguments), builder);
                }
            } else {
                builder.suggest(child.name);
            }
        }
        return builder.buildFuture();
    }

    private LiteralArgumentBuilder<S> walk(String input, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            if (word.isEmpty()) {
                continue;
            }
            LiteralArgumentBuilder<S> next = null;
            for (LiteralArgumentBuilder<S> child : node.children) {
                // The first child in registration order that accepts the word wins, and a parse
                // error ends the walk; Brigadier prefers a matching literal and tries siblings
                // after an error.
                if (child.requirement.test(source) && child.parse(word, arguments)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "': " + input);
            }
            node = next;
        }
        return node;
    }
}
