/*
 * ListenerSet event that, when invoked on a listener, forwards the captured event time, window
 * index and boolean to one of three DefaultAnalyticsCollector methods, chosen by eventType.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final boolean kind;
    public final int eventType;

    /**
     * Fixes eventType at 0, so invoke routes to case__2.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, boolean kind) {
        this.eventType = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.kind = kind;
    }

    /**
     * The argument order differs from the three-argument constructor: here the boolean comes
     * before windowIndex.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, boolean kind, int windowIndex, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.kind = kind;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object l) {
        int i = this.eventType;
        boolean kind = this.kind;
        int windowIndex = this.windowIndex;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // eventType 0 goes to case__2, 1 goes to g, and any other value, for example 5 or -1, goes
        // to b. The listener must be an AnalyticsListener or the cast throws.
        if (i != 0) {
            if (i != 1) {
                DefaultAnalyticsCollector.b(eventTime, windowIndex, kind, (AnalyticsListener) l);
                return;
            }
            DefaultAnalyticsCollector.g(eventTime, windowIndex, kind, (AnalyticsListener) l);
            return;
        }
        DefaultAnalyticsCollector.case__2(eventTime, windowIndex, kind, (AnalyticsListener) l);
    }
}
