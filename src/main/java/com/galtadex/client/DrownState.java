/*
 * Turns the air value of a submerged player into a smoothed 0 to 1 drowning intensity that effects
 * read each frame. tick() must run once per client tick: it first saves the previous active flag
 * and smoothed value, so getIntensity can interpolate within a tick and justEnteredCritical can
 * spot the switch to active. The raw value rises linearly as air falls from CRITICAL_THRESHOLD to
 * zero. The smoothed value moves toward it slowly when rising and faster when falling. With no
 * player or world, or when method_1493 returns true, the state only decays toward zero.
 */
package com.galtadex.client;

import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_3486;
import net.minecraft.class_746;

public class DrownState {

    /**
     * At an air value of 120 the raw intensity is 0, and at 0 or below it is 1.
     */
    public static final int CRITICAL_THRESHOLD = 120;
    public static final int MAX_AIR = 300;

    /**
     * This is the share of the remaining gap closed each tick. Starting from 0 toward 1, the first
     * tick reaches 0.06; starting from 1 toward 0, the first tick drops to 0.82.
     */
    private static final float LERP_FADE_IN = 0.06F;
    private static final float LERP_FADE_OUT = 0.18F;
    /**
     * getHeartbeatInterval gives the maximum at intensity 0 and the minimum at intensity 1.
     */
    private static final int HEARTBEAT_MIN_INTERVAL = 10;
    private static final int HEARTBEAT_MAX_INTERVAL = 45;

    private float rawIntensity = 0.0F;
    private float smoothIntensity = 0.0F;
    /**
     * This is the smoothed value before the latest tick, the start point for interpolating with a
     * partial tick.
     */
    private float prevSmoothIntensity = 0.0F;

    private boolean active = false;
    private boolean wasActive = false;
    private int ticksInCritical = 0;
    private long globalTick = 0;

    public void tick() {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;

        // These copies come before the early return, so both paths keep the one-tick history used
        // by justEnteredCritical and getIntensity.
        wasActive = active;
        prevSmoothIntensity = smoothIntensity;
        globalTick++;

        if (player == null || mc.field_1687 == null || mc.method_1493()) {
            decayToZero();
            return;
        }

        int airSupply = player.method_5669();
        boolean submerged = player.method_5777(class_3486.field_15517);
        boolean hasWaterBreathing = player.method_6059(class_1294.field_5923)
                || player.method_6059(class_1294.field_5927);

        if (submerged && !hasWaterBreathing && airSupply <= CRITICAL_THRESHOLD) {
            active = true;
            ticksInCritical++;
            // For example, air 30 gives 1 - 30/120 = 0.75, and negative air counts as 0, so the
            // result never passes 1.
            rawIntensity = 1.0F - (float) Math.max(airSupply, 0) / CRITICAL_THRESHOLD;
            rawIntensity = clamp01(rawIntensity);
        } else {
            active = false;
            ticksInCritical = 0;
            rawIntensity = 0.0F;
        }

        float lerpFactor = rawIntensity > smoothIntensity ? LERP_FADE_IN : LERP_FADE_OUT;
        smoothIntensity = lerp(smoothIntensity, rawIntensity, lerpFactor);

        // An exponential approach never reaches zero exactly. Snapping it to zero lets
        // shouldRender turn false.
        if (smoothIntensity < 0.001F) {
            smoothIntensity = 0.0F;
        }
    }

    public float getIntensity(float partialTick) {
        return lerp(prevSmoothIntensity, smoothIntensity, partialTick);
    }

    public float getTickIntensity() {
        return smoothIntensity;
    }

    public boolean shouldRender() {
        return smoothIntensity > 0.001F;
    }

    public boolean justEnteredCritical() {
        return active && !wasActive;
    }

    public boolean isActive() {
        return active;
    }

    public int getTicksInCritical() {
        return ticksInCritical;
    }

    public long getGlobalTick() {
        return globalTick;
    }

    public int getHeartbeatInterval() {
        // For example, at intensity 0.5 this gives 45 + (10 - 45) * 0.5 = 27.5, which the cast
        // truncates to 27.
        return (int) lerp(HEARTBEAT_MAX_INTERVAL, HEARTBEAT_MIN_INTERVAL, smoothIntensity);
    }

    private void decayToZero() {
        active = false;
        rawIntensity = 0.0F;
        ticksInCritical = 0;

        smoothIntensity = lerp(smoothIntensity, 0.0F, LERP_FADE_OUT);
        if (smoothIntensity < 0.001F) {
            smoothIntensity = 0.0F;
        }
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    private static float clamp01(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
