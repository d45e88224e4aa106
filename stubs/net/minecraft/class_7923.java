// Stand-in for Minecraft's Registries: the sound event registry, backed by a map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {

    public static final class_2378<class_3414> field_41172 = new class_2378<>() {
        private final Map<class_2960, class_3414> entries = new HashMap<>();

        @Override
        public void add(class_2960 id, class_3414 entry) {
            entries.put(id, entry);
        }

        @Override
        public class_3414 method_10223(class_2960 id) {
            return entries.get(id);
        }
    };
}
