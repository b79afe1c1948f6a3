// Stand-in for the game's command source (ServerCommandSource): method_44023 is its player, or null.
package net.minecraft;

public record class_2168(class_3222 method_44023) {
}
