// Stand-in for Minecraft's SoundManager: keeps the playing sounds, each ending after a fixed clip.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1144 {

    public static final int CLIP_TICKS = 20;

    /** Every sound started, in order. */
    public final List<class_1113> played = new ArrayList<>();
    /** The playing sounds, with the ticks each has left. */
    public final Map<class_1113, Integer> playing = new LinkedHashMap<>();

    public void method_4873(class_1113 sound) {
        played.add(sound);
        playing.put(sound, CLIP_TICKS);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.containsKey(sound);
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    public void method_4875(class_2960 id, class_3419 category) {
        playing.keySet().removeIf(sound -> sound.method_4775().equals(id));
    }

    /** Called by the host once a game tick. */
    public void tick() {
        playing.replaceAll((sound, ticksLeft) -> ticksLeft - 1);
        playing.values().removeIf(ticksLeft -> ticksLeft <= 0);
    }
}
