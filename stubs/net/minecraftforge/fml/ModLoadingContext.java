// Stand-in for Forge's ModLoadingContext: holds the extension points a mod registers.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    /**
     * Unlike Forge, one map serves every mod.
     */
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public <T> void registerExtensionPoint(Class<T> type, Supplier<T> extension) {
        extensions.put(type, extension);
    }

    /** The game's side: the registered extension of that type, or null. */
    public <T> T getExtension(Class<T> type) {
        Supplier<?> extension = extensions.get(type);
        return extension == null ? null : type.cast(extension.get());
    }
}
