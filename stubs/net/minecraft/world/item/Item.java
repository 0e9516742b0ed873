// Stand-in for Minecraft's Item: a named kind of item.
package net.minecraft.world.item;

public record Item(String name) { }
