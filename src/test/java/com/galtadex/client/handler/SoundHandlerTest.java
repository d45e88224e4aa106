/*
 * Checks when SoundHandler starts the gasp and the heartbeat, using the stub sound manager, whose
 * clips end after CLIP_TICKS ticks. The helper tick sets the air, ticks the state and the handler,
 * and reports the first letter of each sound started.
 */
package com.galtadex.client.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.galtadex.client.DrownState;
import com.galtadex.example.Main;

import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;

import org.junit.jupiter.api.Test;

class SoundHandlerTest {

    /**
     * The ids' paths start with h and g, the letters that tick reports.
     */
    private static final class_3414 HEARTBEAT = class_3414.method_47908(class_2960.method_60655("test", "heartbeat"));
    private static final class_3414 GASP = class_3414.method_47908(class_2960.method_60655("test", "gasp"));

    /**
     * The one shared sound manager. played keeps growing across tests, so started sounds are
     * counted from a saved size.
     */
    private final class_1144 sounds = class_310.method_1551().method_1483();
    private final DrownState state = new DrownState();

    /** Ticks the state and the handler, and returns the first letter of each sound that started. */
    private String tick(String air) {
        int before = sounds.played.size();
        Main.setPlayer(air);
        state.tick();
        SoundHandler.tick(state, HEARTBEAT, GASP);
        StringBuilder started = new StringBuilder();
        // charAt(5) skips the five characters of "test:" and takes the first letter of the path.
        Main.ids(sounds.played.subList(before, sounds.played.size())).forEach(id -> started.append(id.charAt(5)));
        return started.toString();
    }

    @Test
    void gaspOncePerEpisodeAndHeartbeatsOneAfterAnother() {
        // Starts from a safe tick at air 300, so the next tick enters the critical state.
        tick("300");
        assertEquals("gh", tick("60"));
        // Nineteen manager ticks leave the first heartbeat with ticks left, so no new heartbeat
        // starts.
        for (int tick = 1; tick < class_1144.CLIP_TICKS; tick++) {
            sounds.tick();
            assertEquals("", tick("60"));
        }
        // The first heartbeat has ended, so the next one starts.
        sounds.tick();
        assertEquals("h", tick("60"));

        // Leaving the critical state stops the heartbeat. Entering it again plays the gasp once
        // more.
        assertEquals("", tick("300"));
        assertFalse(Main.ids(sounds.playing.keySet()).contains("test:heartbeat"));
        assertEquals("gh", tick("60"));
    }

    @Test
    void nullSoundsArePassedOver() {
        // Null sounds start nothing, first with an idle state and then with an active one.
        SoundHandler.tick(new DrownState(), null, null);
        Main.setPlayer("60");
        state.tick();
        int before = sounds.played.size();
        SoundHandler.tick(state, null, null);
        assertEquals(before, sounds.played.size());
    }
}
