// Stand-in for Brigadier's literal and argument builders and the nodes they build, one class here:
// a literal has no type, an argument has the type that parses its word.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    final String name;
    final FloatArgumentType type;
    final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    ToIntFunction<CommandContext<S>> command;
    BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> suggestions;

    public ArgumentBuilder(String name, FloatArgumentType type) {
        this.name = name;
        this.type = type;
    }

    /** A child with a name already present is merged into it: the first command stays, the children join. */
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        ArgumentBuilder<S> present = children.putIfAbsent(child.name, child);
        if (present != null) {
            if (present.command == null) {
                present.command = child.command;
            }
            child.children.values().forEach(present::then);
        }
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> provider) {
        this.suggestions = provider;
        return this;
    }
}
