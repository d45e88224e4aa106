// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

/**
 * Entries are empty, identity-equal objects.
 */
public class class_1294 {

    public static final class_6880 field_5923 = new class_6880() { };
    public static final class_6880 field_5927 = new class_6880() { };
}
