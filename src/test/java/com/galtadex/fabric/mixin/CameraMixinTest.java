/*
 * Checks that the camera handler adds CameraHandler's sway offsets to the player's rotation,
 * within fixed bounds. It also checks that the rotation is left exactly as it was once the state
 * has decayed without a player.
 */
package com.galtadex.fabric.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtadex.client.handler.CameraHandler;
import com.galtadex.example.Main;
import com.galtadex.fabric.GaltaDexFabric;

import net.minecraft.class_4184;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class CameraMixinTest {

    @Test
    void swayIsAddedToTheRotationWithinItsAmplitudes() throws Exception {
        class_746 player = Main.setPlayer("0");
        player.yaw = 10.0F;
        player.pitch = 20.0F;
        // Forty ticks at air 0 raise the shared state's intensity enough to give non-zero offsets.
        for (int tick = 0; tick < 40; tick++) {
            GaltaDexFabric.STATE.tick();
        }
        float[] offsets = CameraHandler.calculateOffsets(1.0F, GaltaDexFabric.STATE);
        assertNotEquals(0.0F, offsets[0]);
        assertNotEquals(offsets[0], offsets[1]);

        class_4184 camera = Main.setUpCamera(player, 1.0F);
        // offsets[1] is added to yaw and offsets[0] to pitch.
        assertEquals(10.0F + offsets[1], camera.method_19330(), 1e-5F);
        assertEquals(20.0F + offsets[0], camera.method_19329(), 1e-5F);
        // Yaw sway stays within 0.4 and pitch sway within 1.2.
        assertTrue(Math.abs(camera.method_19330() - 10.0F) <= 0.4F);
        assertTrue(Math.abs(camera.method_19329() - 20.0F) <= 1.2F);

        // Without a player, 100 ticks decay the intensity until the camera keeps the entity's
        // exact yaw and pitch.
        Main.setPlayer("0x");
        for (int tick = 0; tick < 100; tick++) {
            GaltaDexFabric.STATE.tick();
        }
        camera = Main.setUpCamera(player, 1.0F);
        assertEquals(10.0F, camera.method_19330());
        assertEquals(20.0F, camera.method_19329());
    }
}
