// Stand-in for Minecraft's Entity: where its eyes are, where it looks and whether it sneaks.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Vec3 eyePosition;
    private final Vec3 lookAngle;
    public boolean shiftKeyDown;

    public Entity(Vec3 eyePosition, Vec3 lookAngle) {
        this.eyePosition = eyePosition;
        this.lookAngle = lookAngle;
    }

    public Vec3 getEyePosition() { return eyePosition; }
    public Vec3 getLookAngle() { return lookAngle; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
}
