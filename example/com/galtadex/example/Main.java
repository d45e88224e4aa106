package com.galtadex.example;

import com.galtadex.fabric.GaltaDexFabric;
import com.galtadex.fabric.mixin.CameraMixin;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
 * Plays the part of Fabric Loader and of the game: starts the mod, then runs one game tick for
 * each argument, which is the player's air supply followed by optional letters: d on land,
 * b water breathing, c conduit power, p paused, x no player.
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        // As Fabric Loader: start the client entrypoint that fabric.mod.json names.
        JsonObject mod;
        try (Reader reader = new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new Gson().fromJson(reader, JsonObject.class);
        }
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance())
                .onInitializeClient();

        // As Mixin at the TAIL of Camera.setup: the handler is private, so it is called by reflection.
        Method cameraSetup = CameraMixin.class.getDeclaredMethod("galtadex$onCameraSetup", class_1922.class,
                class_1297.class, boolean.class, boolean.class, float.class, CallbackInfo.class);
        cameraSetup.setAccessible(true);

        class_310 client = class_310.method_1551();
        class_1144 soundManager = client.method_1483();
        client.field_1687 = new class_638();
        class_746 player = new class_746();
        for (int tick = 0; tick < args.length; tick++) {
            String flags = args[tick].replaceAll("[-0-9]", "");
            player.air = Integer.parseInt(args[tick].replaceAll("[a-z]", ""));
            player.submergedIn = flags.contains("d") ? null : class_3486.field_15517;
            player.effects.clear();
            if (flags.contains("b")) player.effects.add(class_1294.field_5923);
            if (flags.contains("c")) player.effects.add(class_1294.field_5927);
            client.paused = flags.contains("p");
            client.field_1724 = flags.contains("x") ? null : player;

            soundManager.tick();
            int soundsBefore = soundManager.played.size();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);

            class_332 drawContext = new class_332(320, 240);
            HudRenderCallback.EVENT.invoker().onHudRender(drawContext, ignoreFreeze -> 1.0F);

            class_4184 camera = new class_4184();
            camera.method_19321(null, player, false, false, 1.0F);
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
            cameraSetup.invoke(mixin, null, player, false, false, 1.0F, new CallbackInfo("setup", false));

            String fill = drawContext.fills.isEmpty() ? "none"
                    : String.format("0x%08x", drawContext.fills.get(drawContext.fills.size() - 1)[4]);
            System.out.println(String.format(Locale.ROOT,
                    "tick %d air=%d active=%b intensity=%.4f started=%s playing=%s fill=%s yaw=%.4f pitch=%.4f",
                    tick, player.air, GaltaDexFabric.STATE.isActive(), GaltaDexFabric.STATE.getIntensity(1.0F),
                    ids(soundManager.played.subList(soundsBefore, soundManager.played.size())),
                    ids(soundManager.playing.keySet()), fill, camera.method_19330(), camera.method_19329()));
        }
    }

    private static List<String> ids(Iterable<class_1113> sounds) {
        List<String> ids = new ArrayList<>();
        sounds.forEach(sound -> ids.add(sound.method_4775().toString()));
        return ids;
    }

    private Main() {
    }
}
