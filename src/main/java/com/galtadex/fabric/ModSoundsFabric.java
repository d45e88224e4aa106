/*
 * Registers two sound events under the galtadex namespace through static field initialisers. These
 * run when the class first initialises, which calling init() triggers. Each field holds the value
 * that method_10230 returns.
 */
package com.galtadex.fabric;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class ModSoundsFabric {

    public static final String MOD_ID = "galtadex";

    public static final class_3414 HEARTBEAT = registerSound("heartbeat");
    public static final class_3414 GASP = registerSound("gasp");

    private static class_3414 registerSound(String name) {
        class_2960 id = class_2960.method_60655(MOD_ID, name);
        // Each sound is built from the same id it is registered under, so the two cannot differ.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void init() {
    }

    private ModSoundsFabric() {
    }
}
