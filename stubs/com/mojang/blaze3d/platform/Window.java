// Stand-in for Minecraft's game window: a real GLFW window on GLFW's null platform, which needs no
// display, 854x480 window pixels at GUI scale 2.
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.system.MemoryUtil.NULL;

public class Window {
    /**
     * Fixed size and scale, unlike Minecraft's resizable window.
     */
    private final int width = 854, height = 480;
    private final double guiScale = 2;
    private final long handle;

    public Window() {
        glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_NULL);
        if (!glfwInit()) throw new IllegalStateException("GLFW did not start");
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        handle = glfwCreateWindow(width, height, "Minecraft", NULL, NULL);
    }

    public long handle() { return handle; }
    public double getGuiScale() { return guiScale; }
    public int getGuiScaledWidth() { return (int) Math.ceil(width / guiScale); }
    public int getGuiScaledHeight() { return (int) Math.ceil(height / guiScale); }
}
