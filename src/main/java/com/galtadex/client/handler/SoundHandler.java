/*
 * Starts and stops the gasp and heartbeat sounds from DrownState on each tick, keeping its state
 * in static fields between calls. While the state is active, the gasp plays once per active spell.
 * The heartbeat is replaced with a new instance whenever method_4877 returns false for the stored
 * one. While inactive, the gasp flag is reset and the stored instance is passed to method_4870 and
 * dropped. Exceptions from sound calls are swallowed, so they never stop the tick.
 */
package com.galtadex.client.handler;

import com.galtadex.client.DrownState;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_3414;

public final class SoundHandler {

    /**
     * This holds the one heartbeat instance this class last started, or null when none is held.
     */
    private static class_1113 activeHeartbeat = null;
    private static boolean gaspPlayed = false;

    private static final float GASP_VOLUME = 0.9F;
    private static final float GASP_PITCH = 0.9F;

    public static void tick(DrownState state, class_3414 heartbeatSound, class_3414 gaspSound) {
        class_310 mc = class_310.method_1551();
        if (mc.method_1483() == null) return;

        if (state.isActive()) {
            if (!gaspPlayed) {
                try {
                    if (gaspSound != null) {
                        mc.method_1483().method_4873(
                                class_1109.method_4757(gaspSound, GASP_VOLUME, GASP_PITCH));
                    }
                } catch (Exception ignored) {
                }
                // The flag is set even when the sound is null or the call threw, so the gasp is
                // not retried every tick.
                gaspPlayed = true;
            }

            // Only one stored instance exists at a time. A new one at volume 1 and pitch 1 is made
            // only when none is held or method_4877 rejects the old one.
            if (activeHeartbeat == null || !mc.method_1483().method_4877(activeHeartbeat)) {
                if (heartbeatSound != null) {
                    try {
                        activeHeartbeat = class_1109.method_4757(heartbeatSound, 1.0F, 1.0F);
                        mc.method_1483().method_4873(activeHeartbeat);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            gaspPlayed = false;

            if (activeHeartbeat != null) {
                try {
                    mc.method_1483().method_4870(activeHeartbeat);
                } catch (Exception ignored) {
                }
                activeHeartbeat = null;
            }

            // This runs on every inactive tick, not only when the state turns inactive.
            if (heartbeatSound != null) {
                try {
                    mc.method_1483().method_4875(heartbeatSound.method_14833(), null);
                } catch (Exception ignored) {
                }
            }
        }
    }

    private SoundHandler() {
    }
}
