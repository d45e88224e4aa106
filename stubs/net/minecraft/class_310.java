// Stand-in for Minecraft's MinecraftClient: the one client, its player, world and sound manager.
package net.minecraft;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public boolean paused;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public boolean method_1493() {
        return paused;
    }

    public class_1144 method_1483() {
        return soundManager;
    }
}
