package up.asdf.qwer;

import coil.EventListener;
import coil.request.ImageRequest;

public final class EventListeners {
    static {
        // Reading the companion initializes the listener factory class.
        EventListener.Factory.Companion companion = EventListener.Factory.Companion_2;
    }

    /**
     * Always returns the shared no-op listener, whatever the request; the request argument is not
     * read.
     */
    public static EventListener createEventListener(ImageRequest imageRequest) {
        return EventListener.NONE;
    }
}
