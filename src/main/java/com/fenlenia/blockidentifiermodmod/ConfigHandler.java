/*
 * Holds the mod settings as public static fields that the overlay, key handler and config screen
 * read and write directly, and moves them to and from a properties file. load runs once through
 * init at mod construction. It replaces defaults only for keys that are present, then clamps them.
 * save rewrites the file with exactly the four keys. savePosition and saveState first read the
 * existing file so other keys survive, and fall back to save when no file exists. I/O failures are
 * printed to stderr and never thrown to callers.
 */
package com.fenlenia.blockidentifiermodmod;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;

/**
 *
 *   config/fenlenia.properties
 *   ────────────────────────────────────
 *   displayEnabled=true
 *   targetRange=10
 *   posX=0.0        (label position as ratio of screen, drags save here)
 *   posY=0.0
 */
public class ConfigHandler {

    /**
     * A relative path, resolved against the process working directory.
     */
    static final String CONFIG_PATH = "config/fenlenia.properties";

    public static boolean displayEnabled = true;
    public static int     targetRange    = 10;
    public static double  posX            = 0.0;
    public static double  posY            = 0.0;

    public static void init() {
        load();
    }

    /** Load values from the config file (if it exists). */
    public static void load() {
        File file = new File(CONFIG_PATH);
        // A missing file keeps the field defaults. Nothing is created here; the file only appears
        // on a later save.
        if (!file.exists()) return;
        try {
            Properties p = new Properties();
            try (FileReader r = new FileReader(file)) {
                p.load(r);
            }
            displayEnabled = parseBool(p, "displayEnabled", displayEnabled);
            targetRange    = parseInt(p, "targetRange",    targetRange);
            // Kept in the same 1..100 range the config screen enforces. For example, 250 becomes
            // 100 and 0 becomes 1.
            targetRange = Math.clamp(targetRange, 1, 100);
            posX = parseDouble(p, "posX", posX);
            posY = parseDouble(p, "posY", posY);
            // Clamp position to valid ratio range
            posX = Math.clamp(posX, 0.0, 1.0);
            posY = Math.clamp(posY, 0.0, 1.0);
        } catch (Exception e) {
            System.err.println("[fenlenia] Failed to load config: " + e.getMessage());
        }
    }

    /** Write current values to the config file. */
    public static void save() {
        try {
            File file = new File(CONFIG_PATH);
            // The path has a config directory, so getParentFile is non-null, and mkdirs creates
            // the directory on the first save.
            file.getParentFile().mkdirs();
            // A fresh Properties object means any other keys in an existing file are dropped when
            // it is stored.
            Properties p = new Properties();
            p.setProperty("displayEnabled", String.valueOf(displayEnabled));
            p.setProperty("targetRange",    String.valueOf(targetRange));
            p.setProperty("posX",           String.valueOf(posX));
            p.setProperty("posY",           String.valueOf(posY));
            try (FileWriter w = new FileWriter(file)) {
                p.store(w, "Block Identifier Mod Config");
            }
        } catch (Exception e) {
            System.err.println("[fenlenia] Failed to save config: " + e.getMessage());
        }
    }

    /**
     * Save only the position fields, preserving other existing values.
     * Called when a drag ends or the position is reset.
     */
    public static void savePosition() {
        try {
            File file = new File(CONFIG_PATH);
            if (!file.exists()) {
                // The first drag save creates the full file, so later read-and-merge saves have
                // something to start from.
                save();  // create the file with all current values
                return;
            }
            Properties p = new Properties();
            try (FileReader r = new FileReader(file)) {
                p.load(r);
            }
            p.setProperty("posX", String.valueOf(posX));
            p.setProperty("posY", String.valueOf(posY));
            try (FileWriter w = new FileWriter(file)) {
                p.store(w, "Block Identifier Mod Config");
            }
        } catch (Exception e) {
            System.err.println("[fenlenia] Failed to save position: " + e.getMessage());
        }
    }

    /**
     * Save all current values into the existing file, keeping any other keys.
     * Called by the Shift+B key handler.
     */
    public static void saveState() {
        try {
            File file = new File(CONFIG_PATH);
            if (!file.exists()) {
                save();  // create the file with all current values
                return;
            }
            Properties p = new Properties();
            try (FileReader r = new FileReader(file)) {
                p.load(r);
            }
            p.setProperty("displayEnabled", String.valueOf(displayEnabled));
            p.setProperty("targetRange",    String.valueOf(targetRange));
            p.setProperty("posX",           String.valueOf(posX));
            p.setProperty("posY",           String.valueOf(posY));
            try (FileWriter w = new FileWriter(file)) {
                p.store(w, "Block Identifier Mod Config");
            }
        } catch (Exception e) {
            System.err.println("[fenlenia] Failed to save state: " + e.getMessage());
        }
    }

    // ── Parsing helpers ───────────────────────────────────────────────
    private static boolean parseBool(Properties p, String key, boolean def) {
        // Boolean.parseBoolean yields false for any text other than "true" (ignoring case), so a
        // malformed value becomes false rather than the default.
        try { return Boolean.parseBoolean(p.getProperty(key, String.valueOf(def))); }
        catch (Exception e) { return def; }
    }

    private static int parseInt(Properties p, String key, int def) {
        // Non-numeric text throws NumberFormatException and keeps the default. For example, "ten"
        // leaves 10 before clamping.
        try { return Integer.parseInt(p.getProperty(key, String.valueOf(def))); }
        catch (Exception e) { return def; }
    }

    private static double parseDouble(Properties p, String key, double def) {
        try { return Double.parseDouble(p.getProperty(key, String.valueOf(def))); }
        catch (Exception e) { return def; }
    }
}
