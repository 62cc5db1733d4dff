/*
 * Runnable that hands a name and two long values to either an audio or a video renderer event
 * dispatcher, picked by kind. All values are captured when the runnable is created, so a later run
 * reports those values and not ones read at run time.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Posted runnable that forwards a name and two timestamps to either the
 * audio (kind 0) or the video renderer event dispatcher.
 */
public final class EventDispatchRunnable2 implements Runnable {
    public final int kind;
    /**
     * Must be an AudioRendererEventListener.EventDispatcher for kind 0 and a
     * VideoRendererEventListener.EventDispatcher otherwise, or the cast in run throws.
     */
    public final Object dispatcher;
    public final String name;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public EventDispatchRunnable2(
            Object dispatcher,
            String name,
            long initializedTimestampMs,
            long initializationDurationMs,
            int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.name = name;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object dispatcher = this.dispatcher;
        // Any nonzero kind, negatives included, selects the video dispatcher.
        if (kind != 0) {
            VideoRendererEventListener.EventDispatcher.else__2((VideoRendererEventListener.EventDispatcher) dispatcher, name,
                    initializedTimestampMs, initializationDurationMs);
        } else {
            AudioRendererEventListener.EventDispatcher.case__2((AudioRendererEventListener.EventDispatcher) dispatcher,
                    name, initializedTimestampMs, initializationDurationMs);
        }
    }
}
