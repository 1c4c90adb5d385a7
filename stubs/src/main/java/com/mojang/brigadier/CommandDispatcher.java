// Stand-in for the host library (Brigadier) so the mod compiles and runs; not the library's code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

/** Literal commands without arguments: enough for the commands the mod registers. */
public class CommandDispatcher<S> {
    private final Map<String, LiteralCommandNode<S>> commands = new LinkedHashMap<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        commands.put(node.getLiteral(), node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        LiteralCommandNode<S> node = commands.get(words[0]);
        if (node == null || !node.canUse(source)) throw new CommandSyntaxException("Unknown command: " + words[0]);
        if (words.length > 1) throw new CommandSyntaxException("Incorrect argument for command: " + input);
        if (node.getCommand() == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input));
    }
}
