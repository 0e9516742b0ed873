/*
 * Mod entry point. It loads the config on construction. On the client only, it then registers the
 * config screen factory, the key mapping, the overlay layer and the key and mouse listeners. Every
 * listener is a static method, so all mod state lives in static fields.
 */
package com.fenlenia.blockidentifiermodmod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("fenlenia")
public class fenlenia {

    public fenlenia() {
        System.out.println("[fenlenia] Mod Loaded!");
        ConfigHandler.init();

        // The registrations below reference client GUI and input classes, so they are limited to
        // the client side.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ModLoadingContext.get().registerExtensionPoint(
                    ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ModConfigScreen(parent))
            );
            RegisterKeyMappingsEvent.BUS.addListener(KeyHandler::registerKey);
            AddGuiOverlayLayersEvent.BUS.addListener(ClientEvents::onAddOverlays);
            InputEvent.Key.BUS.addListener(KeyHandler::onKeyInput);
            InputEvent.MouseButton.Pre.BUS.addListener(KeyHandler::onMouseButtonPreCancellable);
            InputEvent.MouseButton.Post.BUS.addListener(KeyHandler::onMouseButtonPost);
        }
    }
}
