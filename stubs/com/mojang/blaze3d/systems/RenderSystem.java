// Stand-in for Blaze3D's RenderSystem: keeps the shader colour and whether blending is on.
package com.mojang.blaze3d.systems;

public final class RenderSystem {

    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static boolean blend;

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    public static void enableBlend() {
        blend = true;
    }

    /**
     * Empty in this stub, while Blaze3D's sets the standard alpha blend function.
     */
    public static void defaultBlendFunc() {
    }

    public static void disableBlend() {
        blend = false;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    private RenderSystem() {
    }
}
