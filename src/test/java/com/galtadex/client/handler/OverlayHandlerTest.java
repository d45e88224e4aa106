/*
 * Checks the two overlay steps against the recording stubs. The tint step sets the shader colour
 * from the intensity. The overlay step draws one full-screen fill under that tint, then restores
 * white and turns blending off.
 */
package com.galtadex.client.handler;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtadex.client.DrownState;
import com.galtadex.example.Main;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class OverlayHandlerTest {

    private static final float[] WHITE = {1.0F, 1.0F, 1.0F, 1.0F};

    @Test
    void tintAndDarknessFollowTheIntensity() {
        DrownState state = new DrownState();
        Main.setPlayer("0");
        for (int tick = 0; tick < 10; tick++) {
            state.tick();
        }
        // Intensity 1 - 0.94^10 = 0.461385.
        class_332 drawContext = new class_332(320, 240);
        OverlayHandler.renderBubbleTintPre(drawContext, ignoreFreeze -> 1.0F, state);
        // Red stays at 1, while green and blue fall as the intensity rises.
        float[] tint = {1.0F, 0.607823F, 0.584753F, 1.0F};
        assertArrayEquals(tint, RenderSystem.getShaderColor(), 1e-4F);

        OverlayHandler.renderDrownOverlay(drawContext, ignoreFreeze -> 1.0F, state);
        // After drawing, the shader colour is back to white and blending is off.
        assertArrayEquals(WHITE, RenderSystem.getShaderColor());
        assertFalse(RenderSystem.isBlendEnabled());
        // Alpha 165 * 0.461385^2 = 35, and the blue-grey (10, 18, 25) times 0.538615.
        assertArrayEquals(new int[]{0, 0, 320, 240, 0x2305090d}, drawContext.fills.get(0));
        // The fill was recorded while the tint from the pre step was still set.
        assertArrayEquals(tint, drawContext.tints.get(0), 1e-4F);
    }

    @Test
    void withNothingToRenderTheTintIsClearedAndNothingDrawn() {
        // A non-white colour is set first, so the test can see the handler reset it even for a
        // state with nothing to render.
        RenderSystem.setShaderColor(1.0F, 0.5F, 0.5F, 1.0F);
        class_332 drawContext = new class_332(320, 240);
        OverlayHandler.renderDrownOverlay(drawContext, ignoreFreeze -> 1.0F, new DrownState());
        assertArrayEquals(WHITE, RenderSystem.getShaderColor());
        assertTrue(drawContext.fills.isEmpty());
    }
}
