// Stand-in for Minecraft's LayeredDraw: the named HUD layers, drawn in order each frame.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.Identifier;

public class LayeredDraw {
    public interface Layer { void render(GuiGraphics graphics, DeltaTracker delta); }

    public final Map<Identifier, Layer> layers = new LinkedHashMap<>();

    public LayeredDraw add(Identifier id, Layer layer) {
        layers.put(id, layer);
        return this;
    }

    public void render(GuiGraphics graphics, DeltaTracker delta) {
        for (Layer layer : layers.values()) layer.render(graphics, delta);
    }
}
