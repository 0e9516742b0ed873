// Stand-in for Minecraft's MouseHandler: the mouse is grabbed while playing, released to point.
package net.minecraft.client;

public class MouseHandler {
    private boolean grabbed;

    public boolean isMouseGrabbed() { return grabbed; }
    /**
     * Only sets a flag; Minecraft's also changes the GLFW cursor mode.
     */
    public void grabMouse() { grabbed = true; }
    public void releaseMouse() { grabbed = false; }
}
