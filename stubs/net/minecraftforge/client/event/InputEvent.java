// Stand-in for Forge's InputEvent: a key or mouse button pressed or released.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.bus.CancellableEventBus;
import net.minecraftforge.eventbus.api.bus.EventBus;

public abstract class InputEvent {
    private final int action;

    protected InputEvent(int action) { this.action = action; }

    public int getAction() { return action; }

    public static class Key extends InputEvent {
        public static final EventBus<Key> BUS = new EventBus<>();

        /**
         * Only the action; Forge's Key also has key, scan code, modifiers.
         */
        public Key(int action) { super(action); }
    }

    public abstract static class MouseButton extends InputEvent {
        public record Info(int button) { }

        private final Info info;

        protected MouseButton(int button, int action) {
            super(action);
            this.info = new Info(button);
        }

        public Info getInfo() { return info; }

        /** Posted before the game handles the click; cancelling keeps it from the game. */
        public static class Pre extends MouseButton {
            public static final CancellableEventBus<Pre> BUS = new CancellableEventBus<>();

            public Pre(int button, int action) { super(button, action); }
        }

        /** Posted after the game handled the click. */
        public static class Post extends MouseButton {
            public static final EventBus<Post> BUS = new EventBus<>();

            public Post(int button, int action) { super(button, action); }
        }
    }
}
