// Stand-in for Brigadier's command dispatcher (Brigadier is not served by Maven Central): a tree of
// literal and float argument nodes that runs a typed command or asks the next argument for suggestions.
package com.mojang.brigadier;

import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Refuses, with IllegalArgumentException, a word that fits no node or a command that ends on a node without one. */
    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(input, context);
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(context);
    }

    public List<String> getCompletionSuggestions(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        for (ArgumentBuilder<S> child : walk(input, context).children.values()) {
            if (child.suggestions != null) {
                child.suggestions.apply(context, builder);
            }
        }
        return builder.buildFuture().join();
    }

    private ArgumentBuilder<S> walk(String input, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.children.values().stream()
                    .filter(child -> child.type != null || child.name.equals(word))
                    .findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command: " + word));
            if (node.type != null) {
                context.arguments.put(node.name, node.type.parse(word));
            }
        }
        return node;
    }
}
