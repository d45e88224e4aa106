// Stand-in for Minecraft's DrawContext: records each fill as {x1, y1, x2, y2, color} and its tint.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_332 {

    public final List<int[]> fills = new ArrayList<>();
    public final List<float[]> tints = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[]{x1, y1, x2, y2, color});
        tints.add(RenderSystem.getShaderColor());
    }
}
