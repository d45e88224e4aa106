/*
 * Draws a translucent full-screen dark layer for drowning under a shader colour tint.
 * renderBubbleTintPre sets the tint first by lowering green and blue. renderDrownOverlay then
 * fills the screen while that tint is active and resets the colour to white afterwards. Both read
 * the intensity at the same partial tick.
 */
package com.galtadex.client.handler;

import com.galtadex.client.DrownState;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class OverlayHandler {

    /**
     * This is the fill alpha at full intensity, out of 255.
     */
    private static final int MAX_DARKNESS_ALPHA = 165;

    public static void renderBubbleTintPre(class_332 guiGraphics, class_9779 deltaTracker, DrownState state) {
        if (!state.shouldRender()) return;
        float intensity = state.getIntensity(deltaTracker.method_60637(true));
        float r = 1.0F;
        // At intensity 1, green drops to 0.15 and blue to 0.1, so red dominates.
        float g = 1.0F - intensity * 0.85F;
        float b = 1.0F - intensity * 0.9F;
        RenderSystem.setShaderColor(r, g, b, 1.0F);
    }

    public static void renderDrownOverlay(class_332 guiGraphics, class_9779 deltaTracker, DrownState state) {
        // The tint from renderBubbleTintPre colours the darkness and is reset after it. With no
        // overlay to draw, reset it here, so it never carries into later drawing.
        if (!state.shouldRender()) {
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            return;
        }

        float intensity = state.getIntensity(deltaTracker.method_60637(true));

        int screenWidth = guiGraphics.method_51421();
        int screenHeight = guiGraphics.method_51443();

        // The fill is only translucent with blending on; it is switched off again after the fill.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        renderNaturalAmbientDarkness(guiGraphics, screenWidth, screenHeight, intensity);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }

    private static void renderNaturalAmbientDarkness(class_332 gfx, int sw, int sh, float intensity) {
        if (intensity < 0.005F) return;
        // Squaring keeps the darkness faint at low intensity. For example, 0.5 gives 0.25, so
        // alpha is 41.
        float alphaFactor = intensity * intensity;
        int alpha = (int) (MAX_DARKNESS_ALPHA * alphaFactor);
        alpha = Math.min(alpha, 255);
        if (alpha <= 0) return;
        // The channels fade toward black as intensity rises; at 0.5 they are 5, 9 and 12.
        int r = (int) (10 * (1.0F - intensity));
        int g = (int) (18 * (1.0F - intensity));
        int b = (int) (25 * (1.0F - intensity));
        // The colour is packed as ARGB, alpha in the top byte, for method_25294.
        int color = (alpha << 24) | (r << 16) | (g << 8) | b;
        gfx.method_25294(0, 0, sw, sh, color);
    }

    private OverlayHandler() {
    }
}
