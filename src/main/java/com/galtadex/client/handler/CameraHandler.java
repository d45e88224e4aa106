/*
 * Turns the interpolated drown intensity into small pitch, yaw and roll offsets for a camera sway.
 * Each axis sums sine waves at different multiples and phases of one shared frequency, so the axes
 * do not move in step. Intensity scales both the amplitude and the frequency. The array is always
 * ordered pitch, yaw, roll, and holds zeros when nothing should render.
 */
package com.galtadex.client.handler;

import com.galtadex.client.DrownState;

public final class CameraHandler {

    private static final float MAX_PITCH_AMPLITUDE = 1.2F;
    private static final float MAX_YAW_AMPLITUDE = 0.4F;
    private static final float MAX_ROLL_AMPLITUDE = 2.5F;
    private static final float BASE_FREQUENCY = 0.08F;
    private static final float FREQUENCY_INTENSITY_SCALE = 2.5F;

    public static float[] calculateOffsets(float partialTick, DrownState state) {
        if (!state.shouldRender()) {
            return new float[]{0.0F, 0.0F, 0.0F};
        }

        float intensity = state.getIntensity(partialTick);
        // The interpolated value can sit below the tick value that passed shouldRender, so it gets
        // its own cutoff.
        if (intensity < 0.005F) {
            return new float[]{0.0F, 0.0F, 0.0F};
        }

        // Adding the partial tick to the tick count keeps the waves moving smoothly between ticks.
        float time = state.getGlobalTick() + partialTick;
        // At intensity 1 the frequency is 0.08 * 3.5 = 0.28, and at intensity 0 it stays 0.08.
        float freq = BASE_FREQUENCY * (1.0F + intensity * FREQUENCY_INTENSITY_SCALE);

        // The wave weights sum to 1 on every axis, so each offset is at most its maximum amplitude
        // times the intensity.
        float pitchOffset = (float) (
                Math.sin(time * freq * 1.0) * 0.7
                        + Math.sin(time * freq * 2.3 + 1.2) * 0.3
        ) * MAX_PITCH_AMPLITUDE * intensity;

        float yawOffset = (float) (
                Math.sin(time * freq * 0.8 + 2.5) * 0.6
                        + Math.sin(time * freq * 1.7 + 0.8) * 0.4
        ) * MAX_YAW_AMPLITUDE * intensity;

        float rollOffset = (float) (
                Math.sin(time * freq * 0.5 + 4.0) * 0.6
                        + Math.sin(time * freq * 1.1 + 2.0) * 0.3
                        + Math.sin(time * freq * 2.7) * 0.1
        ) * MAX_ROLL_AMPLITUDE * intensity;

        return new float[]{pitchOffset, yawOffset, rollOffset};
    }

    private CameraHandler() {
    }
}
