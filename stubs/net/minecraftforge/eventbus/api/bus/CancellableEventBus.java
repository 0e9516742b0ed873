// Stand-in for Forge's cancellable event bus: a listener that returns true cancels the event, and
// no later listener gets it.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class CancellableEventBus<T> {
    public final List<Predicate<T>> listeners = new ArrayList<>();

    public void addListener(Predicate<T> listener) { listeners.add(listener); }

    /** Whether a listener cancelled the event. */
    public boolean post(T event) {
        for (Predicate<T> listener : listeners) if (listener.test(event)) return true;
        return false;
    }
}
