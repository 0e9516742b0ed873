// Stand-in for Minecraft's Screen: a titled screen whose widgets are laid out by init and drawn by
// render.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    public final List<AbstractButton> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    /** The game's side: sizes the screen and lays out its widgets anew. */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() { }

    protected <T extends AbstractButton> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        for (AbstractButton widget : widgets) widget.render(graphics, font);
    }

    public boolean isPauseScreen() { return true; }
}
