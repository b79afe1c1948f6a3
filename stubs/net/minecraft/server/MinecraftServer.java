// Stand-in for the game's server: the mod only checks that a player has one.
package net.minecraft.server;

public class MinecraftServer {
}
