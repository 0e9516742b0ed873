package com.fenlenia.blockidentifiermodmod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Handles the Shift+B key and the left clicks that drag the label.
 */
public class KeyHandler {

    // ================================================================
    //  Key binding
    // ================================================================
    static KeyMapping toggleKey;

    /**
     * The plain key is B; the Shift test is made in onKeyInput, so B alone does nothing here.
     */
    public static void registerKey(RegisterKeyMappingsEvent event) {
        toggleKey = new KeyMapping(
                "key.fenlenia.toggle",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_B,
                KeyMapping.Category.MISC
        );
        event.register(toggleKey);
    }

    /**
     * Shift+B handling (no screen open):
     *   overlay off                -> turn it on, release the mouse
     *   overlay on, mouse grabbed  -> release the mouse
     *   overlay on, mouse released -> reset the label to the top-left corner
     */
    public static void onKeyInput(InputEvent.Key event) {
        // Only the initial press counts; key repeat and release are ignored.
        if (event.getAction() != InputConstants.PRESS) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return;

        // consumeClick is called before the Shift test, so a B press without Shift is still used
        // up.
        if (toggleKey != null && toggleKey.consumeClick()) {
            if (mc.player != null && mc.player.isShiftKeyDown()) {
                boolean guiOn      = ConfigHandler.displayEnabled;
                boolean mouseGrabbed = mc.mouseHandler.isMouseGrabbed();

                // Each branch persists, so the toggle and a position reset survive a restart.
                if (!guiOn) {
                    // overlay OFF → ON: show overlay, release mouse
                    ConfigHandler.displayEnabled = true;
                    mc.mouseHandler.releaseMouse();
                    ConfigHandler.saveState();
                } else if (mouseGrabbed) {
                    // overlay ON, mouse grabbed: release mouse
                    mc.mouseHandler.releaseMouse();
                    ConfigHandler.saveState();
                } else {
                    // overlay ON, mouse released: reset position
                    ConfigHandler.posX = 0.0;
                    ConfigHandler.posY = 0;
                    ConfigHandler.savePosition();
                }
            }
        }
    }

    // ================================================================
    //  Mouse handling
    //
    //  Left PRE (overlay on, no screen, mouse released)
    //    Press on the label  →  start dragging and cancel the click.
    //    Press elsewhere     →  grab the mouse again.
    //
    //  Left POST
    //    Release ends the drag.
    // ================================================================

    /**
     * PRE-cancellable left-click.
     * @return true to cancel the event,
     *         false to let vanilla handle it normally.
     */
    public static boolean onMouseButtonPreCancellable(InputEvent.MouseButton.Pre event) {
        // Returning true cancels the click so the game does not also use it, for example to break
        // a block.
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return false;
        if (!ConfigHandler.displayEnabled) return false;

        // ── Game mode: leave the click to vanilla ──────────────────────
        if (mc.mouseHandler.isMouseGrabbed()) return false;

        // ── UI mode only below ─────────────────────────────────────────
        if (event.getInfo().button() != 0) return false;
        if (event.getAction() != InputConstants.PRESS) return false;

        // Converted to GUI-scale coordinates, the same units isMouseOverLabel compares against.
        double scale = mc.getWindow().getGuiScale();
        double[] rawX = new double[1], rawY = new double[1];
        GLFW.glfwGetCursorPos(mc.getWindow().handle(), rawX, rawY);
        double mx = rawX[0] / scale, my = rawY[0] / scale;

        if (BlockIdentifierOverlay.isMouseOverLabel(mx, my)) {
            // Hit on label → start dragging, cancel the click
            BlockIdentifierOverlay.startDrag(mx, my);
            return true;
        }
        // Miss → grab the mouse again, let the click through
        mc.mouseHandler.grabMouse();
        return false;
    }

    /**
     * POST left-click — a release ends any drag.
     */
    public static void onMouseButtonPost(InputEvent.MouseButton.Post event) {
        // Any left release outside a screen ends the drag; stopDrag does nothing if no drag is
        // active.
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return;
        if (!ConfigHandler.displayEnabled) return;
        if (event.getInfo().button() != 0) return;
        if (event.getAction() != InputConstants.RELEASE) return;

        // End drag
        BlockIdentifierOverlay.stopDrag();
    }
}
