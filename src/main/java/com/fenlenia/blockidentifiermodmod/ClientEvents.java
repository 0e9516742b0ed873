/*
 * Adds a named GUI layer whose draw callback is BlockIdentifierOverlay.render, so the overlay is
 * drawn whenever the game draws that layer.
 */
package com.fenlenia.blockidentifiermodmod;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;

public class ClientEvents {

    // Layer id of the block identifier overlay
    public static final Identifier LAYER_ID = Identifier.parse("fenlenia:block_identifier");

    public static void onAddOverlays(AddGuiOverlayLayersEvent event) {
        event.getLayeredDraw().add(LAYER_ID, BlockIdentifierOverlay::render);
    }
}
