// Stand-in for Minecraft's RegistryEntry: an entry is known by its identity.
package net.minecraft;

public interface class_6880 {
}
