// Stand-in for Forge's event bus: every listener gets each posted event.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus<T> {
    public final List<Consumer<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) { listeners.add(listener); }

    public void post(T event) {
        for (Consumer<T> listener : listeners) listener.accept(event);
    }
}
