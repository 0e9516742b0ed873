/*
 * Draws a HUD label with the name, item icon and distance of the block under the crosshair, up to
 * ConfigHandler.targetRange away. The label position is stored in ConfigHandler.posX/posY as
 * ratios of the GUI-scaled screen. Each render turns those ratios into pixels, clamps them so the
 * box stays on screen, and writes the clamped ratios back. KeyHandler drives dragging:
 * isMouseOverLabel hit-tests the label, startDrag records the grab offset, render moves the label
 * with the cursor, and stopDrag saves the result. isMouseOverLabel rebuilds the same box size that
 * render draws, so any layout change must be made in both.
 */
package com.fenlenia.blockidentifiermodmod;

import java.util.Objects;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.glfw.GLFW;

public class BlockIdentifierOverlay {

    // ================================================================
    //  Drag state
    // ================================================================
    static boolean dragging = false;
    /**
     * Offset of the cursor from the label's top-left corner when the drag began. It keeps the
     * grabbed point under the cursor instead of snapping the corner to it.
     */
    static double dragOffsetX = 0.0;
    static double dragOffsetY = 0.0;

    /**
     * Top-left corner in GUI-scaled pixels. Render overwrites it from the config ratios each
     * frame, so these starting values only matter before the first render.
     */
    static int labelX = 8;
    static int labelY = 8;

    private static final int PADDING   = 4;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    private static final int BG_COLOR   = 0xAA000000;

    /**
     * Helper to get the target block hit result.
     */
    private static BlockHitResult getTargetHit(Minecraft mc) {
        // Returns null when there is no player or world, or when the ray hits nothing.
        if (mc.player == null || mc.level == null) return null;

        Vec3 eyePos = mc.player.getEyePosition();
        Vec3 lookVec = mc.player.getLookAngle();
        // The look vector is scaled by targetRange, so the ray ends that far along the view
        // direction.
        Vec3 endPos = eyePos.add(lookVec.scale(ConfigHandler.targetRange));

        // OUTLINE tests against block outline shapes, and Fluid.NONE lets the ray pass through
        // fluids.
        HitResult hit = mc.level.clip(new ClipContext(
                eyePos, endPos,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                mc.player
        ));

        // The cast is safe here because this clip only traces blocks, so any result that is not a
        // miss is a block hit.
        if (hit.getType() == HitResult.Type.MISS) return null;
        return (BlockHitResult) hit;
    }

    /** Check if mouse (in GUI-scale coords) is over the label bounding box. */
    public static boolean isMouseOverLabel(double mx, double my) {
        Minecraft mc = Minecraft.getInstance();
        BlockHitResult hit = getTargetHit(mc);
        // With no block targeted, render draws nothing, so a hidden label cannot be grabbed.
        if (hit == null) return false;

        BlockState state = mc.level.getBlockState(hit.getBlockPos());
        if (state.isAir()) return false;

        String name = state.getBlock().getName().getString();
        double distance = mc.player.getEyePosition().distanceTo(hit.getLocation());
        String display = name + String.format(" (%.1fm)", distance);

        int iconSize = 16;
        int spacing  = 4;
        // Same sizing as render. For example, text 60 wide gives boxW = 8 + 16 + 4 + 60 = 88, and
        // boxH = 8 + max(16, lineHeight).
        int boxW = PADDING * 2 + iconSize + spacing + mc.font.width(display);
        int boxH = PADDING * 2 + Math.max(iconSize, mc.font.lineHeight);

        return mx >= labelX && mx <= labelX + boxW &&
               my >= labelY && my <= labelY + boxH;
    }

    /** Start dragging, remembering the cursor offset inside the label. */
    public static void startDrag(double mx, double my) {
        // No hit test is done here, so callers must check isMouseOverLabel first.
        dragging = true;
        dragOffsetX = mx - labelX;
        dragOffsetY = my - labelY;
    }

    /** Stop dragging + auto-save position. */
    public static void stopDrag() {
        // The guard saves only once per drag, because both render and the mouse-release handler
        // may call this.
        if (dragging) {
            dragging = false;
            ConfigHandler.savePosition();
        }
    }

    // ================================================================
    //  Render tick
    // ================================================================
    public static void render(GuiGraphics gui, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();

        if (mc.player == null || mc.level == null) return;
        if (mc.screen != null) return;               // hide in GUI screens
        if (!ConfigHandler.displayEnabled) return;

        BlockHitResult hit = getTargetHit(mc);
        if (hit == null) return;

        BlockState state = mc.level.getBlockState(hit.getBlockPos());
        if (state.isAir()) return;

        String name = state.getBlock().getName().getString();
        double distance = mc.player.getEyePosition().distanceTo(hit.getLocation());

        // Item form of the block, used for the icon
        ItemStack stack = new ItemStack(state.getBlock().asItem());

        String display = name + String.format(" (%.1fm)", distance);
        int iconSize = 16;
        int spacing  = 4;
        int textW    = mc.font.width(display);
        int boxW = PADDING * 2 + iconSize + spacing + textW;
        int boxH = PADDING * 2 + Math.max(iconSize, mc.font.lineHeight);

        // Clamped at 0 so the clamp range stays valid when the box is wider than the screen, since
        // Math.clamp throws if min exceeds max.
        int maxX = Math.max(0, mc.getWindow().getGuiScaledWidth() - boxW);
        int maxY = Math.max(0, mc.getWindow().getGuiScaledHeight() - boxH);

        // Sync labelX/Y from saved ratios
        labelX = (int) Math.round(ConfigHandler.posX * mc.getWindow().getGuiScaledWidth());
        labelY = (int) Math.round(ConfigHandler.posY * mc.getWindow().getGuiScaledHeight());
        labelX = Math.clamp(labelX, 0, maxX);
        labelY = Math.clamp(labelY, 0, maxY);

        // Store the clamped position back as ratios
        int gw = mc.getWindow().getGuiScaledWidth();
        int gh = mc.getWindow().getGuiScaledHeight();
        // Writing back keeps the stored ratio equal to the visible position. The gw and gh checks
        // avoid dividing by zero.
        if (gw > 0) ConfigHandler.posX = (double) labelX / gw;
        if (gh > 0) ConfigHandler.posY = (double) labelY / gh;

        // While dragging with the mouse released, follow the cursor; otherwise end the drag
        if (dragging && !mc.mouseHandler.isMouseGrabbed()) {
            double scale = mc.getWindow().getGuiScale();
            double[] rawX = new double[1], rawY = new double[1];
            // The cursor is read in window pixels and divided by the GUI scale. For example, raw
            // 600 at scale 3 gives 200, the same conversion KeyHandler uses.
            GLFW.glfwGetCursorPos(mc.getWindow().handle(), rawX, rawY);
            double mx = rawX[0] / scale, my = rawY[0] / scale;

            labelX = (int) (mx - dragOffsetX);
            labelY = (int) (my - dragOffsetY);
            labelX = Math.clamp(labelX, 0, maxX);
            labelY = Math.clamp(labelY, 0, maxY);

            if (gw > 0) ConfigHandler.posX = (double) labelX / gw;
            if (gh > 0) ConfigHandler.posY = (double) labelY / gh;
        } else if (dragging) {
            // A grabbed mouse means the player is back in game mode, so the drag ends and is
            // saved.
            stopDrag();
        }

        // background
        gui.fill(labelX, labelY, labelX + boxW, labelY + boxH, BG_COLOR);

        // item icon
        if (!stack.isEmpty()) {
            // Blocks with no item form give an empty stack. The icon is skipped, but its space is
            // still reserved.
            gui.renderItem(stack, labelX + PADDING, labelY + PADDING);
        }

        // text
        int textX = labelX + PADDING + iconSize + spacing;
        // Centres the text vertically. With boxH 24 and lineHeight 9, (24 - 8 - 9) / 2 = 3, so
        // textY is labelY + 7.
        int textY = labelY + PADDING + (boxH - PADDING * 2 - mc.font.lineHeight) / 2;
        gui.drawString(mc.font, display, textX, textY, TEXT_COLOR);
    }
}
