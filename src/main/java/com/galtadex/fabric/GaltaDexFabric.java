/*
 * Wires the drown effect into the client around one shared DrownState. At the end of each client
 * tick the state advances, then the sound handler reads it. The HUD callback and CameraMixin read
 * the same instance while rendering.
 */
package com.galtadex.fabric;

import com.galtadex.client.DrownState;
import com.galtadex.client.handler.OverlayHandler;
import com.galtadex.client.handler.SoundHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GaltaDexFabric implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("galtadex");
    public static final DrownState STATE = new DrownState();

    @Override
    public void onInitializeClient() {
        LOGGER.info("GaltaDex (Fabric) initializing...");

        // Calling the empty init forces the class to initialise, which runs the static fields that
        // register the sounds.
        ModSoundsFabric.init();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The state updates first, so SoundHandler sees this tick's active flag.
            STATE.tick();
            SoundHandler.tick(STATE, ModSoundsFabric.HEARTBEAT, ModSoundsFabric.GASP);
        });

        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            // Order matters: the tint is set here, and renderDrownOverlay draws under it, then
            // resets it.
            OverlayHandler.renderBubbleTintPre(drawContext, tickCounter, STATE);
            OverlayHandler.renderDrownOverlay(drawContext, tickCounter, STATE);
        });
    }
}
