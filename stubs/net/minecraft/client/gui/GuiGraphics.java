// Stand-in for Minecraft's GuiGraphics: no renderer; each drawing call is recorded as a line, so
// that a frame's output can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("box %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        calls.add("item " + stack.getItem().name() + " " + x + " " + y);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x, y, color, true);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawString(font, text.getString(), x, y, color, shadow);
    }

    /**
     * The shadow flag is dropped from the record; Minecraft draws the shadow.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" %d %d %08X", text, x, y, color));
    }
}
