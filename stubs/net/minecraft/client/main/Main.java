// Stand-in for the game's launcher: loads the mod named as its argument as Forge would, sets up a
// world, then plays one player action a line from standard input and prints what came of it.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

public class Main {
    public static final LayeredDraw HUD = new LayeredDraw();
    static final String USAGE = "actions: block X Y Z NAME | frame | key B | key shift+B | cursor X Y | press | release | config | click LABEL";

    /**
     * The game's Main parses launch options and starts the client; here args[0] is only the mod
     * class name, and actions come from standard input.
     */
    public static void main(String[] args) throws Exception {
        load(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String out;
            try {
                out = play(line.trim());
            } catch (NumberFormatException e) {
                out = USAGE;
            }
            if (!out.isEmpty()) System.out.println(out);
        }
    }

    /** Constructs the mod on the client as Forge does, posts its start events and sets up the world. */
    public static void load(String modClass) throws Exception {
        Class<?> mod = Class.forName(modClass);
        if (!mod.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " has no @Mod");
        mod.getConstructor().newInstance();
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(HUD));
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(new Vec3(0.5, 1.62, 0.5), new Vec3(0, 0, 1));
        mc.level = new ClientLevel();
        mc.mouseHandler.grabMouse();
    }

    /** Plays one action and returns what it printed. */
    public static String play(String line) {
        Minecraft mc = Minecraft.getInstance();
        String[] w = line.split(" ", 5);
        switch (w[0]) {
            case "block" -> {
                if (w.length < 5) break;
                BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                if (w[4].equals("air")) mc.level.blocks.remove(pos);
                else mc.level.blocks.put(pos, new BlockState(new Block(w[4])));
                return "";
            }
            case "frame" -> {
                GuiGraphics graphics = new GuiGraphics();
                HUD.render(graphics, DeltaTracker.ZERO);
                if (mc.screen != null) mc.screen.render(graphics, 0, 0, 0);
                return String.join("\n", graphics.calls);
            }
            case "key" -> {
                if (w.length < 2) break;
                mc.player.shiftKeyDown = w[1].toLowerCase().startsWith("shift+");
                // GLFW's code for a letter key is its capital's character code.
                KeyMapping.click(Character.toUpperCase(w[1].charAt(w[1].length() - 1)));
                InputEvent.Key.BUS.post(new InputEvent.Key(InputConstants.PRESS));
                return "grabbed=" + mc.mouseHandler.isMouseGrabbed();
            }
            case "cursor" -> {
                if (w.length < 3) break;
                GLFW.glfwSetCursorPos(mc.getWindow().handle(), Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                return "";
            }
            case "press", "release" -> {
                int action = w[0].equals("press") ? InputConstants.PRESS : InputConstants.RELEASE;
                boolean cancelled = InputEvent.MouseButton.Pre.BUS.post(new InputEvent.MouseButton.Pre(0, action));
                if (!cancelled) InputEvent.MouseButton.Post.BUS.post(new InputEvent.MouseButton.Post(0, action));
                return "cancelled=" + cancelled + " grabbed=" + mc.mouseHandler.isMouseGrabbed();
            }
            case "config" -> {
                ConfigScreenFactory factory = ModLoadingContext.get().getExtension(ConfigScreenFactory.class);
                if (factory == null) return "the mod has no config screen";
                mc.setScreen(factory.screenFunction().apply(mc, null));
                return "";
            }
            case "click" -> {
                String label = line.substring(w[0].length()).trim();
                if (mc.screen == null) return "no screen is open";
                for (AbstractButton widget : mc.screen.widgets) {
                    if (widget.getMessage().getString().equals(label)) {
                        widget.onPress();
                        return "";
                    }
                }
                return "no button " + label;
            }
            default -> { }
        }
        return USAGE;
    }
}
