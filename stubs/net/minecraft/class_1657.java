// Stand-in for Minecraft's PlayerEntity: holds the player's status effects.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1657 extends class_1297 {

    public final Set<class_6880> effects = new HashSet<>();

    public boolean method_6059(class_6880 effect) {
        return effects.contains(effect);
    }
}
