// Stand-in for Minecraft's Registry: entries looked up by their id.
package net.minecraft;

public interface class_2378<V> {

    void add(class_2960 id, V entry);

    V method_10223(class_2960 id);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }
}
