package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that forwards an event time, an int and two longs to one
 * of two {@link DefaultAnalyticsCollector} handlers, selected by {@code kind}.
 */
public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime time;
    public final int windowIndex;
    public final long startMs;
    public final long endMs;

    /**
     * Kind is the last argument; startMs and endMs are both longs, so swapping them compiles
     * without error.
     */
    public AnalyticsEventInvoker2(AnalyticsListener.EventTime time, int windowIndex, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.time = time;
        this.windowIndex = windowIndex;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls a, any other value calls final__2; both get the same four values in
        // constructor order.
        if (kind != 0) {
            DefaultAnalyticsCollector.final__2(time, windowIndex, startMs, endMs, (AnalyticsListener) listener);
        } else {
            DefaultAnalyticsCollector.a(time, windowIndex, startMs, endMs, (AnalyticsListener) listener);
        }
    }
}
