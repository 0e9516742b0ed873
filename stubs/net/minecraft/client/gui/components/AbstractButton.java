// Stand-in for Minecraft's AbstractButton: a labelled box on a screen that does something when
// pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton {
    protected final int x, y, width, height;
    private final Component message;

    protected AbstractButton(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() { return message; }

    public abstract void onPress();

    protected String label() { return message.getString(); }

    public void render(GuiGraphics graphics, Font font) {
        graphics.fill(x, y, x + width, y + height, 0xFF555555);
        graphics.drawString(font, label(), x + 4, y + (height - font.lineHeight) / 2, 0xFFFFFFFF);
    }
}
