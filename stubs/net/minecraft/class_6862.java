// Stand-in for Minecraft's TagKey: a tag is known by its identity.
package net.minecraft;

public class class_6862 {
}
