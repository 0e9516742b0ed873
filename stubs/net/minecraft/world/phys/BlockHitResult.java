// Stand-in for Minecraft's BlockHitResult: a ray cast that hit the block at a position, or missed.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    /** A null pos is a miss. */
    public BlockHitResult(Vec3 location, BlockPos pos) {
        super(location);
        this.pos = pos;
    }

    /**
     * Null on a miss, where Minecraft's miss still gives the block position at the segment's end.
     */
    public BlockPos getBlockPos() { return pos; }
    @Override public Type getType() { return pos == null ? Type.MISS : Type.BLOCK; }
}
