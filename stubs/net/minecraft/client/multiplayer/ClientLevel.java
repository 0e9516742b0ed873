// Stand-in for Minecraft's ClientLevel: the full blocks the host puts in the world, and a ray cast
// that finds the first of them on a line.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ClientLevel {
    /** Every position not held here is air. */
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, new BlockState(Block.AIR));
    }

    /**
     * The block whose cube the segment from the context's start to its end enters first, hit where
     * it enters, or a miss.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), ray = context.getTo().add(from.scale(-1));
        double[] start = {from.x(), from.y(), from.z()}, dir = {ray.x(), ray.y(), ray.z()};
        double nearest = Double.MAX_VALUE;
        BlockPos hit = null;
        for (BlockPos pos : blocks.keySet()) {
            double[] low = {pos.x(), pos.y(), pos.z()};
            double enter = 0, leave = 1;
            for (int i = 0; i < 3; i++) {
                // Divisions by zero give infinities, so an axis the ray runs along keeps or misses.
                double a = (low[i] - start[i]) / dir[i], b = (low[i] + 1 - start[i]) / dir[i];
                enter = Math.max(enter, Math.min(a, b));
                leave = Math.min(leave, Math.max(a, b));
            }
            if (enter <= leave && enter < nearest) {
                nearest = enter;
                hit = pos;
            }
        }
        return hit == null ? new BlockHitResult(context.getTo(), null)
                : new BlockHitResult(from.add(ray.scale(nearest)), hit);
    }
}
