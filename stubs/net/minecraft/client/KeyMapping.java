// Stand-in for Minecraft's KeyMapping: a registered mapping counts the presses of its key until
// the mod consumes them.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();

    public final String name;
    public final int key;
    private int clicks;

    public enum Category { MISC }

    /**
     * Unlike Minecraft's, this constructor does not join ALL.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
    }

    /** The game's side: a press of key clicks every registered mapping bound to it. */
    public static void click(int key) {
        for (KeyMapping m : ALL) if (m.key == key) m.clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
