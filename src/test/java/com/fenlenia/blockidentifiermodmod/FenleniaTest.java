/*
 * Loads the fenlenia mod once through Main.load, then resets the world's blocks, the open screen,
 * the mouse grab and the config file before each test, so every test starts with the overlay on at
 * the top-left and a range of 10. Tests feed action lines through play and compare what comes
 * back: drawn boxes, items and text, or the grab and cancel flags. The config file on disk and
 * ConfigHandler's static fields are shared by every test; config writes the file and reloads it,
 * while saved reads back what the mod wrote. The expected numbers rest on Main's 427x240 GUI
 * screen and on the player's eye at (0.5, 1.62, 0.5) looking along +z.
 */
package com.fenlenia.blockidentifiermodmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The mod as the stand-in game loads it, driven by the same actions as its standard input. */
class FenleniaTest {
    /**
     * The one file that config writes, saved reads and the mod rewrites; some tests delete it to
     * see what the mod writes from scratch.
     */
    static final Path CONFIG = Path.of(ConfigHandler.CONFIG_PATH);
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        // Deleting first keeps a file from an earlier run out of what the mod reads when it
        // starts.
        Files.deleteIfExists(CONFIG);
        // Runs once for the whole class, because the events it posts fill static lists (key
        // mappings, HUD layers, bus listeners) that later tests count.
        Main.load(fenlenia.class.getName());
        mc = Minecraft.getInstance();
    }

    @BeforeEach
    void freshWorldAndConfig() throws IOException {
        // An empty map leaves every position air, so no block from an earlier test is hit.
        mc.level.blocks.clear();
        // Null closes any config screen an earlier test left open, without laying anything out.
        mc.setScreen(null);
        // Tests that press shift+B free the mouse, and the key and press actions report the grab
        // state.
        mc.mouseHandler.grabMouse();
        // Writing the whole file also drops keys an earlier test left behind, such as other=kept.
        config("displayEnabled=true\ntargetRange=10\nposX=0\nposY=0\n");
    }

    /**
     * Replaces the whole file, so any key not in text is missing from it, then has ConfigHandler
     * read it at once.
     */
    static void config(String text) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, text);
        ConfigHandler.load();
    }

    /**
     * Reads the file afresh, so it shows what the mod last wrote rather than ConfigHandler's
     * fields.
     */
    static Properties saved() throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(CONFIG)) {
            p.load(r);
        }
        return p;
    }

    /**
     * Each action's output is followed by a newline, even when it is empty, so callers trim before
     * comparing.
     */
    static String play(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(Main.play(line)).append('\n');
        return out.toString();
    }

    static int listeners() {
        return RegisterKeyMappingsEvent.BUS.listeners.size() + AddGuiOverlayLayersEvent.BUS.listeners.size()
                + InputEvent.Key.BUS.listeners.size() + InputEvent.MouseButton.Pre.BUS.listeners.size()
                + InputEvent.MouseButton.Post.BUS.listeners.size();
    }

    @Test
    void startRegistersEverythingOnTheClientButOnlyLoadsTheConfigOnAServer() throws IOException {
        KeyMapping key = KeyMapping.ALL.get(0);
        assertEquals("key.fenlenia.toggle", key.name);
        assertEquals(GLFW.GLFW_KEY_B, key.key);
        assertTrue(Main.HUD.layers.containsKey(Identifier.parse("fenlenia:block_identifier")));
        assertEquals(5, listeners());
        ConfigScreenFactory factory = ModLoadingContext.get().getExtension(ConfigScreenFactory.class);
        // The factory gets a null parent screen, as Main's config action passes.
        assertInstanceOf(ModConfigScreen.class, factory.screenFunction().apply(mc, null));

        // A value other than the 10 set before each test shows that the server path still reads
        // the file.
        Files.writeString(CONFIG, "targetRange=42\n");
        // Switching dist sends the constructor down its server path; the finally restores CLIENT
        // even if construction throws, so later tests stay on the client.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        try {
            new fenlenia();
        } finally {
            FMLEnvironment.dist = Dist.CLIENT;
        }
        assertEquals(42, ConfigHandler.targetRange);
        // Unchanged counts show that the server construction added no listener and no key mapping.
        assertEquals(5, listeners());
        assertEquals(1, KeyMapping.ALL.size());
    }

    @Test
    void labelNamesTheBlockInRangeAtTheSavedPosition() throws IOException {
        config("posX=0.2\nposY=0.25\n");
        // The ray from the eye along +z enters the block's face at z=4, 3.5 blocks away; posX 0.2
        // of 427 is 85.4, giving x 85; posY 0.25 of 240 gives y 60; and the 12 characters of text
        // are 72 pixels wide at 6 each.
        assertEquals("""
                box 85 60 185 84 AA000000
                item Stone 89 64
                text "Stone (3.5m)" 109 67 FFFFFFFF
                """, play("block 0 1 4 Stone", "frame").trim() + "\n");
    }

    @Test
    void labelIsClampedToTheScreenAndHiddenOutOfRangeUnderAScreenOrWhenOff() throws IOException {
        config("posX=1\nposY=1\n");
        // At 1,1 the 100x24 box is pulled back to end at the screen's edge: 427 - 100 = 327 and
        // 240 - 24 = 216.
        assertTrue(play("block 0 1 4 Stone", "frame").contains("box 327 216 427 240"));

        // Air removes the block at z=4, and a block at z=11 is 10.5 blocks from the eye, past the
        // range of 10.
        assertEquals("", play("block 0 1 4 air", "block 0 1 11 Stone", "frame").trim());
        // While the config screen is open, the frame holds only the screen's widgets.
        play("block 0 1 4 Stone", "config");
        assertFalse(play("frame").contains("Stone ("));
        play("click Cancel");
        config("displayEnabled=false\n");
        assertEquals("", play("frame").trim());
    }

    @Test
    void shiftBTurnsTheLabelOnAndFreesTheMouse() throws IOException {
        config("displayEnabled=false\n");
        // With the overlay off, shift+B turns it on, frees the mouse and writes displayEnabled at
        // once.
        assertEquals("grabbed=false", play("key shift+B").trim());
        assertTrue(ConfigHandler.displayEnabled);
        assertEquals("true", saved().getProperty("displayEnabled"));
    }

    @Test
    void shiftBWithTheLabelOnFreesTheMouseThenResetsTheLabelAndBAloneDoesNothing() throws IOException {
        config("posX=0.5\nposY=0.5\n");
        assertEquals("grabbed=true", play("key B").trim());
        assertEquals(0.5, ConfigHandler.posX);

        // The file is deleted, so the shift+B with the overlay on can be seen to write the current
        // position back rather than reset it.
        Files.delete(CONFIG);
        assertEquals("grabbed=false", play("key shift+B").trim());
        assertEquals("0.5", saved().getProperty("posX"));

        // The second shift+B, with the mouse already free, resets both coordinates to 0.
        play("key shift+B");
        assertEquals("0.0", saved().getProperty("posX"));
        assertEquals("0.0", saved().getProperty("posY"));
    }

    @Test
    void draggingTheLabelMovesItAndSavesItsPosition() throws IOException {
        // Cursor positions are window pixels at GUI scale 2, so 10,10 is GUI 5,5, inside the box
        // at 0,0.
        play("block 0 1 4 Stone", "frame", "key shift+B", "cursor 10 10");
        assertEquals("cancelled=true grabbed=false", play("press").trim());
        // 496,300 is GUI 248,150; keeping the 5,5 offset of the grab puts the box's corner at
        // 243,145.
        assertTrue(play("cursor 496 300", "frame").contains("box 243 145 343 169"));
        play("release");
        assertEquals(243.0 / 427, Double.parseDouble(saved().getProperty("posX")));
        assertEquals(145.0 / 240, Double.parseDouble(saved().getProperty("posY")));
        assertTrue(play("frame").contains("box 243 145 343 169"));
    }

    @Test
    void dragIsClampedToTheScreenAndAPressOffTheLabelGrabsTheMouse() {
        play("block 0 1 4 Stone", "frame", "key shift+B", "cursor 10 10", "press");
        // 850,470 is GUI 425,235, less the 5,5 offset gives 420,230, which is clamped to 327,216.
        assertTrue(play("cursor 850 470", "frame").contains("box 327 216 427 240"));
        play("release");
        // After the release the box sits at 327,216, so a press at GUI 5,5 misses it, passes
        // through and grabs the mouse again.
        assertEquals("cancelled=false grabbed=true", play("cursor 10 10", "press").trim());
    }

    @Test
    void configFileValuesAreClampedBadNumbersKeepTheirValueAndSavePositionKeepsOtherKeys() throws IOException {
        Files.delete(CONFIG);
        ConfigHandler.load();
        assertEquals(10, ConfigHandler.targetRange);

        // 500 is held to 100, and each position to the range 0 to 1.
        config("targetRange=500\nposX=-1\nposY=2\n");
        assertEquals(100, ConfigHandler.targetRange);
        assertEquals(0.0, ConfigHandler.posX);
        assertEquals(1.0, ConfigHandler.posY);
        // abc does not parse, so the 100 from the previous load stays.
        config("targetRange=abc\n");
        assertEquals(100, ConfigHandler.targetRange);

        config("other=kept\n");
        ConfigHandler.posX = 0.25;
        // Only posX and posY are rewritten; the file's other keys are kept.
        ConfigHandler.savePosition();
        assertEquals("kept", saved().getProperty("other"));
        assertEquals("0.25", saved().getProperty("posX"));
    }

    @Test
    void configScreenStepsTheRangeAndDoneSavesIt() throws IOException {
        config("targetRange=95\n");
        // 95 + 10 is held to 100.
        assertTrue(play("config", "click Range >>10", "frame").contains("Range: 100 blocks"));
        // Range >1 at 100 stays at 100, < Range takes it to 99, and the checkbox turns the overlay
        // off.
        play("click Range >1", "click < Range", "click Show Block Identifier Overlay");
        mc.screen.init(mc, 640, 360); // the game lays the screen out again when the window is resized
        // Values picked before the relayout must still be the ones Done saves.
        play("click Done");
        assertNull(mc.screen);
        assertEquals("99", saved().getProperty("targetRange"));
        assertEquals("false", saved().getProperty("displayEnabled"));
    }

    @Test
    void configScreenStopsAtOneAndCancelWritesNothing() throws IOException {
        config("targetRange=1\n");
        // < Range at 1 stays at 1, the lower bound.
        assertTrue(play("config", "click < Range", "frame").contains("Range: 1 blocks"));
        assertTrue(play("click Range >1", "frame").contains("Range: 2 blocks"));
        play("click Cancel");
        assertNull(mc.screen);
        // Cancel leaves both the field and the file at 1.
        assertEquals(1, ConfigHandler.targetRange);
        assertEquals("1", saved().getProperty("targetRange"));
    }
}
