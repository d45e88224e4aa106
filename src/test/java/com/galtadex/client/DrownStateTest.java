/*
 * Checks DrownState's smoothed intensity, its test for the critical state and its heartbeat
 * interval. Each case sets the shared client through Main.setPlayer and then ticks the state.
 */
package com.galtadex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtadex.example.Main;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class DrownStateTest {

    private static final float DELTA = 1e-5F;

    @Test
    void criticalAirFadesInSlowlyAndOutFast() {
        DrownState state = new DrownState();
        // At air 60 with water and no flags, the state is critical.
        Main.setPlayer("60");
        state.tick();
        // Raw intensity 0.5, and 6% of the gap from 0.
        assertEquals(0.03F, state.getTickIntensity(), DELTA);
        assertTrue(state.isActive());
        assertTrue(state.justEnteredCritical());

        state.tick();
        // 0.03 + 0.47 * 0.06.
        assertEquals(0.0582F, state.getTickIntensity(), DELTA);
        assertFalse(state.justEnteredCritical());
        // Halfway between the previous tick's 0.03 and this tick's 0.0582, so a partial tick of
        // 0.5 interpolates linearly.
        assertEquals(0.0441F, state.getIntensity(0.5F), DELTA);

        Main.setPlayer("300");
        state.tick();
        // 18% of the gap to 0.
        assertEquals(0.047724F, state.getTickIntensity(), DELTA);
        assertFalse(state.isActive());
    }

    @Test
    void safeConditionsAreNotCritical() {
        // Air 121 is not critical. At air 60, each of the flags d, b and c makes the state safe.
        for (String safe : new String[]{"121", "60d", "60b", "60c"}) {
            DrownState state = new DrownState();
            Main.setPlayer(safe);
            state.tick();
            assertFalse(state.isActive(), safe);
            assertFalse(state.shouldRender(), safe);
        }
    }

    @Test
    void pausedOrWithoutPlayerOrWorldItDecays() {
        // Each case first brings the intensity to 0.06 with one tick at air 0. It then takes one
        // idle tick: paused, without a player, or without a world.
        for (String idle : new String[]{"0p", "0x", "0"}) {
            DrownState state = new DrownState();
            Main.setPlayer("0");
            state.tick();
            Main.setPlayer(idle);
            // setPlayer always sets a new world, so the no-world case clears it afterwards.
            if (idle.equals("0")) {
                class_310.method_1551().field_1687 = null;
            }
            state.tick();
            // 0.06 less 18%.
            assertEquals(0.0492F, state.getTickIntensity(), DELTA, idle);
            assertFalse(state.isActive(), idle);
        }
    }

    @Test
    void heartbeatQuickensFrom45To10AsAirRunsOut() {
        DrownState state = new DrownState();
        // A new state reports 45 before any tick.
        assertEquals(45, state.getHeartbeatInterval());
        Main.setPlayer("0");
        // After 1000 ticks at air 0 the smoothing has settled, and the interval reaches its floor
        // of 10.
        for (int tick = 0; tick < 1000; tick++) {
            state.tick();
        }
        assertEquals(10, state.getHeartbeatInterval());
    }
}
