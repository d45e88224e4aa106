/*
 * Starts the mod's client entrypoint and checks that it registers two sound events under the
 * galtadex namespace. It also checks that it hooks the tick and HUD events, by firing them through
 * the stub invokers.
 */
package com.galtadex.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtadex.client.DrownState;
import com.galtadex.client.handler.SoundHandler;
import com.galtadex.example.Main;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class GaltaDexFabricTest {

    @Test
    void startRegistersTheSoundsAndHooksTheTickAndTheHud() {
        new GaltaDexFabric().onInitializeClient();
        assertNotNull(class_7923.field_41172.method_10223(class_2960.method_60655("galtadex", "heartbeat")));
        assertNotNull(class_7923.field_41172.method_10223(class_2960.method_60655("galtadex", "gasp")));

        // An inactive state ends any episode that another test left open.
        SoundHandler.tick(new DrownState(), null, null);
        class_1144 sounds = class_310.method_1551().method_1483();
        int before = sounds.played.size();
        // At air 0, the shared state becomes critical on the first event.
        Main.setPlayer("0");
        // Three ticks give one gasp and one heartbeat. Without a sound manager tick the heartbeat
        // keeps playing, so no second one starts.
        for (int tick = 0; tick < 3; tick++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
        }
        assertTrue(GaltaDexFabric.STATE.isActive());
        assertEquals(List.of("galtadex:gasp", "galtadex:heartbeat"),
                Main.ids(sounds.played.subList(before, sounds.played.size())));

        class_332 drawContext = new class_332(320, 240);
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, ignoreFreeze -> 1.0F);
        // One fill means the HUD listener drew the overlay once for the active state.
        assertEquals(1, drawContext.fills.size());
    }
}
