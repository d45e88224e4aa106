// Stand-in for Minecraft's SoundCategory; the mod names no category.
package net.minecraft;

public enum class_3419 {
}
