// Stand-in for the game and the Fabric loader starting a client: the README's example.
// Arguments: dimension x y z command, such as: minecraft:overworld 100.5 64 -20.3 portal
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static void main(String[] args) throws Exception {
        // The game logs the mods at info; mvn -q sets this to error for Maven's own log in this JVM.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        JsonObject mod = read("/fabric.mod.json", JsonObject.class);
        CommandDispatcher<class_2168> dispatcher = start(mod);
        class_3222 player = new class_3222(new MinecraftServer(), args[0],
                Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
        class_2168 source = new class_2168(player);
        try {
            if (args[4].endsWith(" ")) {
                dispatcher.getCompletionSuggestions(args[4], source).forEach(System.out::println);
            } else {
                dispatcher.execute(args[4], source);
            }
        } catch (IllegalArgumentException e) {
            System.out.println("Command refused: " + e.getMessage());
        }
        Map<String, String> language = language(mod);
        player.messages().forEach(message -> System.out.println(message.getString(language)));
    }

    /** Calls the mod's entry points, then fires command registration with a new dispatcher. */
    public static CommandDispatcher<class_2168> start(JsonObject mod) throws ReflectiveOperationException {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Null stands for the registry access and the registration environment, which Fabric API
        // always passes to listeners.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return dispatcher;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> language(JsonObject mod) throws IOException {
        return read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class);
    }

    public static <T> T read(String path, Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
