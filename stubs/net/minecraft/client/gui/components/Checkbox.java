// Stand-in for Minecraft's Checkbox: pressing it toggles it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractButton {
    private boolean selected;

    private Checkbox(int x, int y, int width, Component message, boolean selected) {
        super(x, y, width, 20, message);
        this.selected = selected;
    }

    public boolean selected() { return selected; }

    @Override public void onPress() { selected = !selected; }

    @Override protected String label() { return (selected ? "[x] " : "[ ] ") + super.label(); }

    public static Builder builder(Component message, Font font) { return new Builder(message, font); }

    public static class Builder {
        private final Component message;
        private final Font font;
        private int x, y;
        private boolean selected;

        private Builder(Component message, Font font) {
            this.message = message;
            this.font = font;
        }

        public Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Checkbox build() { return new Checkbox(x, y, font.width(message) + 32, message, selected); }
    }
}
