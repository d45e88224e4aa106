// Stand-in for Minecraft's Camera: takes its rotation from the focused entity at each setup.
package net.minecraft;

public class class_4184 {

    private float yaw;
    private float pitch;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson,
                             boolean inverseView, float tickDelta) {
        method_19325(focusedEntity.yaw, focusedEntity.pitch);
    }

    /** Public here, protected in the game, so that the example can bind the mixin to it. */
    public void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_19329() {
        return pitch;
    }

    public float method_19330() {
        return yaw;
    }
}
