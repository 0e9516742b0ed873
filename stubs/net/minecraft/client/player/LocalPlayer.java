// Stand-in for Minecraft's LocalPlayer: the player on this client.
package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Entity {
    public LocalPlayer(Vec3 eyePosition, Vec3 lookAngle) { super(eyePosition, lookAngle); }
}
