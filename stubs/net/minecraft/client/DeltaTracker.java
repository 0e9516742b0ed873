// Stand-in for Minecraft's DeltaTracker, handed to each HUD layer; the mod reads nothing from it.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
