/*
 * Registers a client-side /portal command that converts a position between overworld and nether
 * coordinates and sends the result to the player as a chat message. Without arguments it uses the
 * player's own position; with x, y and z it converts the typed values, and each argument suggests
 * the player's current value. Both forms read the current dimension's identifier, scale the
 * horizontal values by 8, remap the height with a linear formula, then print horizontal, height,
 * horizontal. Any other dimension gets a fixed translated message instead.
 */
package sc.witp;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

@Environment(EnvType.CLIENT)
public class Commands {
    /**
     * Called from the command registration event; both registrations use the literal portal, so
     * Brigadier merges them into one node that runs on its own or takes three float arguments.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("portal")
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_44023();
                            // A source without a player makes requireNonNull throw
                            // NullPointerException before the server check below is reached.
                            MinecraftServer server = Objects.requireNonNull(player).method_5682();
                            // Dimension identifier as text, compared against the two exact strings
                            // below; any other value falls to the last branch.
                            String worldName = player.method_37908().method_27983().method_29177().toString();
                            // pos[0] and pos[1] are the horizontal coordinates, pos[2] is the height
                            float[] pos = new float[3];

                            // Returning 0 tells Brigadier the command did nothing, and no message
                            // is sent.
                            if (server == null) {
                                return 0;
                            }

                            // Height goes into pos[2] so the loops can treat pos[0] and pos[1]
                            // alike; the message later prints pos[0], pos[2], pos[1] to restore
                            // the order the values were read in.
                            pos[0] = player.method_31477();
                            pos[2] = player.method_31478();
                            pos[1] = player.method_31479();

                            // Horizontal values shrink by 8 and height becomes 2/3 of itself plus
                            // 128/3, which maps -64..320 onto 0..256. For example, 100, 64, -20
                            // gives 13.0 85.0 -2.0. Math.round on a float rounds halves up, so
                            // -2.5 becomes -2.
                            if (worldName.equals("minecraft:overworld")) {
                                // Only indices 0 and 1 are scaled here, leaving the height for its
                                // own formula.
                                for (int i = 0; i < 2; i++) {
                                    pos[i] = pos[i] / 8;
                                    pos[i] = Math.round(pos[i]);
                                }
                                // The 128d term makes the sum a double, so Math.round returns a
                                // long that is widened back into the float slot.
                                pos[2] = Math.round((pos[2] * 2 / 3) + (128d / 3));
                                player.method_43496(class_2561.method_43473().method_10852(class_2561.method_43471("command.portal.overworld"))
                                        .method_10852(class_2561.method_43470(pos[0] + " " + pos[2] + " " + pos[1])));
                            } else if (worldName.equals("minecraft:the_nether")) {
                                // Horizontal values grow by 8, and height becomes 1.5 times itself
                                // minus 64, the inverse of the overworld branch. For example, 13, 85,
                                // -2 gives 104.0 64.0 -16.0, so the height 64 comes back, because
                                // 127.5 - 64 = 63.5 rounds to 64.
                                for (int i = 0; i < 2; i++) {
                                    pos[i] = pos[i] * 8;
                                    pos[i] = Math.round(pos[i]);
                                }
                                // 1.5 is a double literal, so this rounding also yields a long
                                // stored back into pos[2].
                                pos[2] = Math.round((pos[2] * 1.5) - 64);
                                player.method_43496(class_2561.method_43473().method_10852(class_2561.method_43471("command.portal.overworld"))
                                        .method_10852(class_2561.method_30163(pos[0] + " " + pos[2] + " " + pos[1])));
                            } else {
                                // Dimensions other than these two get only the translated message,
                                // with no coordinates, and still count as success.
                                player.method_43496(class_2561.method_43471("command.portal.other"));
                            }

                            // 1 tells Brigadier the command succeeded.
                            return 1;
                        }));

        // Same literal as above, extended with x, y and z float arguments; only the z node has an
        // executes, so typing just x or x y leaves the command incomplete.
        dispatcher.register(
                class_2170.method_9247("portal")
                        .then(class_2170.method_9244("x", FloatArgumentType.floatArg())
                                .suggests((ctx, builder) -> {
                                    class_3222 player = ctx.getSource().method_44023();
                                    if (player != null) {
                                        // Suggests the player's current value cast to int, which
                                        // truncates toward zero, so -3.7 is offered as -3; with no
                                        // player the builder stays empty.
                                        builder.suggest(String.valueOf((int) player.method_23317()));
                                    }
                                    return builder.buildFuture();
                                })
                                .then(class_2170.method_9244("y", FloatArgumentType.floatArg())
                                        .suggests((ctx, builder) -> {
                                            class_3222 player = ctx.getSource().method_44023();
                                            if (player != null) {
                                                // Same suggestion rule as for x, applied to the y
                                                // argument.
                                                builder.suggest(String.valueOf((int) player.method_23318()));
                                            }
                                            return builder.buildFuture();
                                        })
                                        .then(class_2170.method_9244("z", FloatArgumentType.floatArg())
                                                .suggests((ctx, builder) -> {
                                                    class_3222 player = ctx.getSource().method_44023();
                                                    if (player != null) {
                                                        // Same suggestion rule, applied to the z argument.
                                                        builder.suggest(String.valueOf((int) player.method_23321()));
                                                    }
                                                    return builder.buildFuture();
                                                })
                                                .executes(ctx -> {
                                                    class_3222 player = ctx.getSource().method_44023();
                                                    // As in the no-argument form, a source without a
                                                    // player fails here with NullPointerException.
                                                    MinecraftServer server = Objects.requireNonNull(player).method_5682();
                                                    String worldName = player.method_37908().method_27983().method_29177().toString();
                                                    float[] pos = new float[3];

                                                    if (server == null) {
                                                        return 0;
                                                    }

                                                    // Typed y is the height and goes into pos[2],
                                                    // matching the layout above. For example, 800 100
                                                    // -160 typed in the overworld prints 100.0 109.0
                                                    // -20.0, since 100 * 2/3 + 128/3 is about 109.33.
                                                    pos[0] = FloatArgumentType.getFloat(ctx, "x");
                                                    pos[2] = FloatArgumentType.getFloat(ctx, "y");
                                                    pos[1] = FloatArgumentType.getFloat(ctx, "z");

                                                    // Conversion matches the no-argument overworld
                                                    // branch, applied to the typed values.
                                                    if (worldName.equals("minecraft:overworld")) {
                                                        for (int i = 0; i < 2; i++) {
                                                            pos[i] = pos[i] / 8;
                                                            pos[i] = Math.round(pos[i]);
                                                        }
                                                        pos[2] = Math.round((pos[2] * 2 / 3) + (128d / 3));
                                                        player.method_43496(class_2561.method_43473().method_10852(class_2561.method_43471("command.portal.overworld"))
                                                                .method_10852(class_2561.method_30163(pos[0] + " " + pos[2] + " " + pos[1])));
                                                    } else if (worldName.equals("minecraft:the_nether")) {
                                                        for (int i = 0; i < 2; i++) {
                                                            pos[i] = pos[i] * 8;
                                                            pos[i] = Math.round(pos[i]);
                                                        }
                                                        // Typed 800 100 -160 in the nether gives 6400.0 86.0
                                                        // -1280.0, since 100 * 1.5 - 64 is exactly 86.
                                                        pos[2] = Math.round((pos[2] * 1.5) - 64);
                                                        player.method_43496(class_2561.method_43473().method_10852(class_2561.method_43471("command.portal.overworld"))
                                                                .method_10852(class_2561.method_30163(pos[0] + " " + pos[2] + " " + pos[1])));
                                                    } else {
                                                        player.method_43496(class_2561.method_43471("command.portal.other"));
                                                    }

                                                    // Success is returned after any of the three
                                                    // branches, including the unknown-dimension one.
                                                    return 1;
                                                })))));
    }
}
