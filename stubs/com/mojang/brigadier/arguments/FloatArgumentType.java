// Stand-in for Brigadier's float argument type: parses a word as a float.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;

public class FloatArgumentType {
    public static FloatArgumentType floatArg() {
        return new FloatArgumentType();
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    public Float parse(String word) {
        return Float.parseFloat(word);
    }
}
