// Stand-in for the game's server player (ServerPlayerEntity): a server (or none), a world, an exact
// position (method_23317, method_23318, method_23321) and the chat messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public record class_3222(MinecraftServer method_5682, class_1937 method_37908,
        double method_23317, double method_23318, double method_23321, List<class_2561> messages) {
    public class_3222(MinecraftServer server, String dimension, double x, double y, double z) {
        this(server, new class_1937(new class_5321(dimension)), x, y, z, new ArrayList<>());
    }

    public int method_31477() {
        return (int) Math.floor(method_23317);
    }

    public int method_31478() {
        return (int) Math.floor(method_23318);
    }

    public int method_31479() {
        return (int) Math.floor(method_23321);
    }

    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
