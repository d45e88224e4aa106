// Stand-in for Minecraft's Entity: air supply, the fluid it is submerged in, and its rotation.
package net.minecraft;

public class class_1297 {

    public int air = 300;
    public class_6862 submergedIn;
    public float yaw;
    public float pitch;

    public int method_5669() {
        return air;
    }

    public boolean method_5777(class_6862 fluid) {
        return fluid.equals(submergedIn);
    }
}
