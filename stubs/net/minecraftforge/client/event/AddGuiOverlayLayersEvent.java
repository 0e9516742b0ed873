// Stand-in for Forge's AddGuiOverlayLayersEvent: posted once at start to collect the mods' HUD
// layers.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class AddGuiOverlayLayersEvent {
    public static final EventBus<AddGuiOverlayLayersEvent> BUS = new EventBus<>();

    private final LayeredDraw layeredDraw;

    public AddGuiOverlayLayersEvent(LayeredDraw layeredDraw) { this.layeredDraw = layeredDraw; }

    public LayeredDraw getLayeredDraw() { return layeredDraw; }
}
