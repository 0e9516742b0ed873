// Stand-in for Minecraft's Block: a named kind of block, with the item that stands for it.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class Block {
    public static final Block AIR = new Block("air");

    private final String name;
    private final Item item;

    public Block(String name) {
        this.name = name;
        this.item = new Item(name);
    }

    public Component getName() { return Component.literal(name); }
    public Item asItem() { return item; }
}
