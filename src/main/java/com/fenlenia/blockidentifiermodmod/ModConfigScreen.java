/*
 * Config screen that edits working copies of displayEnabled and targetRange. Only Done copies them
 * into ConfigHandler and writes them with a full save; Cancel returns to the parent screen
 * unchanged. The range buttons keep the copy within 1..100, and render shows its current value
 * below the buttons. It is not a pause screen, so the game keeps running while it is open.
 */
package com.fenlenia.blockidentifiermodmod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModConfigScreen extends Screen {

    private final Screen parent;
    private boolean displayEnabled;
    private int targetRange;
    private Checkbox cbEnabled;

    public ModConfigScreen(Screen parent) {
        super(Component.literal("Block Identifier Config"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Load current config state into working copies; a resize runs init again and keeps the edits
        if (this.cbEnabled == null) {
            this.displayEnabled = ConfigHandler.displayEnabled;
            this.targetRange    = ConfigHandler.targetRange;
        } else {
            this.displayEnabled = this.cbEnabled.selected();
        }

        // Left edge of the checkbox, 75 left of the screen centre.
        int centerX = this.width / 2 - 75;
        int centerY = this.height / 2 - 30;

        // ── Checkbox ────────────────────────────────────────────────
        this.cbEnabled = this.addRenderableWidget(Checkbox.builder(
                Component.literal("Show Block Identifier Overlay"), font)
                .pos(centerX, centerY)
                .selected(this.displayEnabled)
                .build());

        int rangeY = centerY + 30;

        // ── Range buttons ───────────────────────────────────────────
        int col1 = this.width / 2 - 155;

        // Range -1  ·  Range +1  ·  Range +10
        // left        center      right
        this.addRenderableWidget(Button.builder(Component.literal("< Range"), btn -> {
            // Decreasing is floored at 1, so pressing at 1 leaves 1.
            this.targetRange = Math.max(1, this.targetRange - 1);
        }).bounds(col1, rangeY, 80, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Range >>10"), btn -> {
            // Capped at 100, so 95 becomes 100.
            this.targetRange = Math.min(100, this.targetRange + 10);
        }).bounds(col1 + 170, rangeY, 90, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Range >1"), btn -> {
            // Placed between the other two buttons, at col1 + 90, even though it is added last.
            this.targetRange = Math.min(100, this.targetRange + 1);
        }).bounds(col1 + 90, rangeY, 75, 20).build());

        // ── Done / Cancel ───────────────────────────────────────────
        int bottomY = this.height - 28;

        this.addRenderableWidget(Button.builder(Component.literal("Done"), btn -> {
            // Apply and persist all settings
            ConfigHandler.displayEnabled = cbEnabled.selected();
            ConfigHandler.targetRange    = this.targetRange;
            ConfigHandler.save();
            this.minecraft.setScreen(parent);
        }).bounds(this.width / 2 - 155, bottomY, 150, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), btn -> {
            // Discard changes — just go back
            this.minecraft.setScreen(parent);
        }).bounds(this.width / 2 + 5, bottomY, 150, 20).build());
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
        // Background and widgets
        super.render(g, mouseX, mouseY, delta);

        // Title
        int titleW = font.width(this.title);
        g.drawString(font, this.title, width / 2 - titleW / 2, 20, 0xFFFFFFFF, true);

        // Range label
        int rangeY = this.height / 2 - 30 + 30;
        String rangeLabel = "Range: " + this.targetRange + " blocks  (max 100)";
        int labelW = font.width(rangeLabel);
        g.drawString(font, rangeLabel, width / 2 - labelW / 2, rangeY + 26, 0xFFFFFFFF, true);

        // Hint
        String hint = "Tip: Press Shift + B in-game to toggle. Drag the label to reposition.";
        int hintW = font.width(hint);
        g.drawString(font, hint, width / 2 - hintW / 2, this.height / 2 + 40, 0xFFAAAAAA, false);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
