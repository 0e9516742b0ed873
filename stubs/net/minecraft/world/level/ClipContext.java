// Stand-in for Minecraft's ClipContext: the segment of a ray cast; the stand-in world has only full
// blocks and no fluids, so the shape, fluid and entity need no handling.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { OUTLINE }
    public enum Fluid { NONE }

    private final Vec3 from, to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
}
