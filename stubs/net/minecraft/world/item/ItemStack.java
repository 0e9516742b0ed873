// Stand-in for Minecraft's ItemStack: one item, empty when it is air.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }
    public boolean isEmpty() { return item == Block.AIR.asItem(); }
}
