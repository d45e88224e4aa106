/*
 * Mixin into class_4184 that adds sway from CameraHandler after the target's setup method
 * finishes. It reads the two current angles through shadowed getters and writes them back through
 * method_19325 with the offsets added. The interpolated drown state decides whether anything is
 * applied.
 */
package com.galtadex.fabric.mixin;

import com.galtadex.client.handler.CameraHandler;
import com.galtadex.fabric.GaltaDexFabric;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraMixin {

    /**
     * Shadowed members call the target class's own methods; this one takes yaw first, then pitch.
     */
    @Shadow protected abstract void method_19325(float yRot, float xRot);

    @Shadow public abstract float method_19329();

    @Shadow public abstract float method_19330();

    /**
     * TAIL runs this after setup's body, so the offsets build on the angles that setup just set.
     */
    @Inject(method = "setup", at = @At("TAIL"))
    private void galtadex$onCameraSetup(class_1922 level, class_1297 entity,
                                           boolean detached, boolean thirdPerson,
                                           float partialTick, CallbackInfo ci) {
        if (GaltaDexFabric.STATE == null) return;
        if (!GaltaDexFabric.STATE.shouldRender()) return;

        // The frame's partial tick is passed along, so the sway moves between ticks as well as on
        // them.
        float[] offsets = CameraHandler.calculateOffsets(partialTick, GaltaDexFabric.STATE);
        // offsets[1] is yaw, offsets[0] is pitch
        method_19325(
                method_19330() + offsets[1],
                method_19329() + offsets[0]
        );
    }
}
