/*
 * Runs the mod as Fabric Loader and the game would. It reads fabric.mod.json from the classpath,
 * creates the first client entrypoint and calls its initializer, which registers listeners on the
 * tick and HUD events. Each command-line argument is then one tick: setPlayer applies it to the
 * shared client and player, the sound manager ages its sounds, the end-of-tick and HUD events
 * fire, and setUpCamera runs the camera handler. One line per tick reports the air, the mod's
 * state, the sounds started and still playing, the last fill colour and the camera rotation. The
 * tests also call setPlayer, setUpCamera and ids, so they share the static client and player.
 */
package com.galtadex.example;

import com.galtadex.fabric.GaltaDexFabric;
import com.galtadex.fabric.mixin.CameraMixin;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3486;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Plays the part of Fabric Loader and of the game: starts the mod, then runs a tick an argument.
 */
public final class Main {

    /**
     * The single client from method_1551; setPlayer rewrites its world, player and pause flag on
     * every call.
     */
    private static final class_310 CLIENT = class_310.method_1551();
    /**
     * One player object reused for every tick. setPlayer resets its air, fluid and effects each
     * time and returns this same object.
     */
    private static final class_746 PLAYER = new class_746();

    public static void main(String[] args) throws Exception {
        // As Fabric Loader: start the client entrypoint that fabric.mod.json names.
        JsonObject mod = new Gson().fromJson(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);
        // Only the first client entrypoint is started. A missing entrypoints object or client
        // array makes this line throw.
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance())
                .onInitializeClient();

        // The client keeps one sound manager, so its played list grows across all ticks rather
        // than per tick.
        class_1144 soundManager = CLIENT.method_1483();
        // Each argument is one tick. For example, "60p" gives air 60 while paused.
        for (int tick = 0; tick < args.length; tick++) {
            setPlayer(args[tick]);
            // Sounds are aged before the mod's tick, so a clip that has run out is already gone
            // when the handler checks whether it is still playing.
            soundManager.tick();
            // Marks the end of played, so only the sounds started during this tick are reported.
            int soundsBefore = soundManager.played.size();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
            // A fresh 320x240 draw context is made each tick, so the reported fill comes from this
            // tick's HUD pass.
            class_332 drawContext = new class_332(320, 240);
            // The tick counter returns a partial tick of 1, whatever ignoreFreeze is.
            HudRenderCallback.EVENT.invoker().onHudRender(drawContext, ignoreFreeze -> 1.0F);
            class_4184 camera = setUpCamera(PLAYER, 1.0F);

            // Element 4 of the last fill is its colour, printed as eight hex digits. It prints
            // none when the HUD drew nothing.
            String fill = drawContext.fills.isEmpty() ? "none"
                    : String.format("0x%08x", drawContext.fills.get(drawContext.fills.size() - 1)[4]);
            // Locale.ROOT keeps the decimal separator a dot whatever the default locale is.
            System.out.println(String.format(Locale.ROOT,
                    "tick %d air=%d active=%b intensity=%.4f started=%s playing=%s fill=%s yaw=%.4f pitch=%.4f",
                    tick, PLAYER.air, GaltaDexFabric.STATE.isActive(), GaltaDexFabric.STATE.getIntensity(1.0F),
                    ids(soundManager.played.subList(soundsBefore, soundManager.played.size())),
                    ids(soundManager.playing.keySet()), fill, camera.method_19330(), camera.method_19329()));
        }
    }

    /** Sets the client's world, player and pause flag from one argument, as the game has them at a tick. */
    public static class_746 setPlayer(String arg) {
        // Flags and number are split apart: "-12bx" gives flags "bx" and air -12. Any other
        // character, or no digits at all, makes parseInt throw.
        String flags = arg.replaceAll("[-0-9]", "");
        PLAYER.air = Integer.parseInt(arg.replaceAll("[a-z]", ""));
        // Without flag d the player is submerged in class_3486.field_15517; with it, the player is
        // in nothing.
        PLAYER.submergedIn = flags.contains("d") ? null : class_3486.field_15517;
        // Effects are cleared first, so none carries over from the previous argument.
        PLAYER.effects.clear();
        if (flags.contains("b")) PLAYER.effects.add(class_1294.field_5923);
        if (flags.contains("c")) PLAYER.effects.add(class_1294.field_5927);
        CLIENT.paused = flags.contains("p");
        // A new world is set on every call, so a world cleared earlier comes back here.
        CLIENT.field_1687 = new class_638();
        // With flag x the client has no player, but PLAYER is still updated and returned.
        CLIENT.field_1724 = flags.contains("x") ? null : PLAYER;
        return PLAYER;
    }

    /**
     * Sets up a camera for the entity, then runs CameraMixin's handler on it as Mixin does at the
     * TAIL of setup: the handler is private, so it is called by reflection.
     */
    public static class_4184 setUpCamera(class_1297 entity, float partialTick) throws ReflectiveOperationException {
        class_4184 camera = new class_4184();
        // The stub's setup copies the entity's yaw and pitch into the camera. The world argument
        // is null.
        camera.method_19321(null, entity, false, false, partialTick);
        // The overrides forward the rotation setter and getters to the real camera, so the
        // handler's changes land on the camera that is returned.
        CameraMixin mixin = new CameraMixin() {
            @Override
            protected void method_19325(float yaw, float pitch) {
                camera.method_19325(yaw, pitch);
            }

            @Override
            public float method_19329() {
                return camera.method_19329();
            }

            @Override
            public float method_19330() {
                return camera.method_19330();
            }
        };
        // The lookup must list the handler's full parameter list, or getDeclaredMethod throws
        // NoSuchMethodException.
        Method handler = CameraMixin.class.getDeclaredMethod("galtadex$onCameraSetup", class_1922.class,
                class_1297.class, boolean.class, boolean.class, float.class, CallbackInfo.class);
        handler.setAccessible(true);
        // The CallbackInfo is named setup and cannot be cancelled, as at a TAIL injection.
        handler.invoke(mixin, null, entity, false, false, partialTick, new CallbackInfo("setup", false));
        return camera;
    }

    /**
     * Maps each sound instance to its id string, such as "galtadex:gasp", in the collection's
     * order.
     */
    public static List<String> ids(Collection<class_1113> sounds) {
        return sounds.stream().map(sound -> sound.method_4775().toString()).collect(Collectors.toList());
    }

    private Main() {
    }
}
