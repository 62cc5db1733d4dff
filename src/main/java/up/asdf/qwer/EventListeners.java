/*
 * Gives every image request Coil's shared no-op event listener, ignoring the request itself.
 */
package up.asdf.qwer;

import coil.EventListener;
import coil.request.ImageRequest;

public final class EventListeners {
    public static EventListener createEventListener(ImageRequest imageRequest) {
        return EventListener.NONE;
    }
}
