// Stand-in for Minecraft's InputConstants: the key type and the GLFW action codes the mod compares.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int RELEASE = 0;
    public static final int PRESS = 1;

    /**
     * Only KEYSYM; Minecraft's Type also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
