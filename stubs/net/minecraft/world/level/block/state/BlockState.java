// Stand-in for Minecraft's BlockState: the block standing at a position.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }
    /**
     * Only the one AIR block counts; Minecraft also counts cave and void air.
     */
    public boolean isAir() { return block == Block.AIR; }
}
