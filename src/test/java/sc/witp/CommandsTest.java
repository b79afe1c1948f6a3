/*
 * Starts the mod once through the game's Main, with System.err captured so the load message can be
 * checked, then runs the portal command through the shared dispatcher. Each command runs as a
 * player built with a chosen dimension and position. The chat text the player receives is compared
 * after translation through the mod's en_us language map.
 */
package sc.witp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the mod as the example does, then runs its command as a player. */
class CommandsTest {
    /**
     * Static because it is filled once in start and read later by loadIsLogged.
     */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Both are set once in start and shared by every test, so all commands go through one
     * dispatcher.
     */
    private static CommandDispatcher<class_2168> dispatcher;
    private static Map<String, String> language;
    // 64 high in the overworld is 85 in the nether, and back
    private static final String TO_NETHER = "Build the linked portal at 13.0 85.0 -2.0";
    /**
     * 100 and -20 divided by 8 are 12.5 and -2.5, expected as 13 and -2, so halves round up. Back,
     * 13 and -2 times 8 give 104 and -16.
     */
    private static final String TO_OVERWORLD = "Build the linked portal at 104.0 64.0 -16.0";

    @BeforeAll
    static void start() throws Exception {
        JsonObject mod = Main.read("/fabric.mod.json", JsonObject.class);
        PrintStream err = System.err;
        // Anything written to System.err while the mod starts lands in log. The finally block
        // restores the real stream even if start throws.
        System.setErr(new PrintStream(log, true));
        try {
            dispatcher = Main.start(mod);
        } finally {
            System.setErr(err);
        }
        language = Main.language(mod);
    }

    /**
     * The player gets a new server, so the command can reply. Every message it receives is
     * translated and joined with newlines.
     */
    private static String chat(String command, String dimension, double x, double y, double z) {
        class_3222 player = new class_3222(new MinecraftServer(), dimension, x, y, z);
        // A result other than 1 fails the test here. errorPaths calls execute directly to see the
        // 0 result.
        assertEquals(1, dispatcher.execute(command, new class_2168(player)));
        return String.join("\n", player.messages().stream().map(message -> message.getString(language)).toList());
    }

    @Test
    void loadIsLogged() {
        assertTrue(log.toString().contains("WITP loaded!"), log.toString());
    }

    @Test
    void bareCommandConvertsOwnBlockPositionBothWays() {
        assertEquals(TO_NETHER, chat("portal", "minecraft:overworld", 100.9, 64.2, -19.5));
        assertEquals(TO_OVERWORLD, chat("portal", "minecraft:the_nether", 13, 85, -2));
    }

    @Test
    void givenPositionConvertsByPlayersDimensionBothWays() {
        // The player stands at 0 0 0, so only its dimension picks the direction of conversion.
        assertEquals(TO_NETHER, chat("portal 100 64 -20", "minecraft:overworld", 0, 0, 0));
        assertEquals(TO_OVERWORLD, chat("portal 13 85 -2", "minecraft:the_nether", 0, 0, 0));
    }

    @Test
    void otherDimensionGetsOnlyTheOtherText() {
        String other = "Portals only link the overworld and the nether.";
        assertEquals(other, chat("portal", "minecraft:the_end", 100, 64, -20));
        assertEquals(other, chat("portal 100 64 -20", "minecraft:the_end", 0, 0, 0));
    }

    @Test
    void suggestionsArePlayersCoordinatesCutToInt() {
        class_2168 source = new class_2168(new class_3222(new MinecraftServer(), "minecraft:overworld", -3.7, 64.9, 5.2));
        // -3.7 is suggested as -3, so the cut is toward zero, not floor, which would give -4.
        assertEquals(List.of("-3"), dispatcher.getCompletionSuggestions("portal ", source));
        assertEquals(List.of("64"), dispatcher.getCompletionSuggestions("portal 1 ", source));
        assertEquals(List.of("5"), dispatcher.getCompletionSuggestions("portal 1 2 ", source));
        // A source without a player gets no suggestions rather than an exception.
        assertEquals(List.of(), dispatcher.getCompletionSuggestions("portal ", new class_2168(null)));
    }

    @Test
    void errorPaths() {
        assertThrows(NullPointerException.class, () -> dispatcher.execute("portal", new class_2168(null)));
        assertThrows(NullPointerException.class, () -> dispatcher.execute("portal 1 2 3", new class_2168(null)));
        // A player with no server gets 0 back and is sent no message.
        class_3222 serverless = new class_3222(null, "minecraft:overworld", 100, 64, -20);
        assertEquals(0, dispatcher.execute("portal", new class_2168(serverless)));
        assertEquals(0, dispatcher.execute("portal 1 2 3", new class_2168(serverless)));
        assertEquals(List.of(), serverless.messages());
        // Float.parseFloat throws NumberFormatException, a subclass of IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("portal abc", new class_2168(serverless)));
    }
}
