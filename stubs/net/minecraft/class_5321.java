// Stand-in for the game's registry key of a world (RegistryKey): method_29177 is its id, such as minecraft:overworld.
package net.minecraft;

public record class_5321(String method_29177) {
}
