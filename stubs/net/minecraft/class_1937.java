// Stand-in for the game's world (World): method_27983 is its registry key.
package net.minecraft;

public record class_1937(class_5321 method_27983) {
}
