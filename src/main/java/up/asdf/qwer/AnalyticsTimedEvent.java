/*
 * Delivers an event time, a window index and a millisecond time to an AnalyticsListener through
 * one of two DefaultAnalyticsCollector methods. Which method is used depends on which constructor
 * built the event.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsTimedEvent implements ListenerSet.Event {
    public final int kind;
    public final EventTime eventTime;
    public final int windowIndex;
    public final long timeMs;
    
    /**
     * Putting the int before the long sets kind to 1. A call with two int arguments, such as new
     * AnalyticsTimedEvent(t, 2, 500), matches both constructors and fails to compile, so one
     * argument needs an explicit long, as in 500L.
     */
    public AnalyticsTimedEvent(final EventTime eventTime, final int windowIndex, final long timeMs) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.timeMs = timeMs;
    }
    
    /**
     * Putting the long first sets kind to 0; the stored field values are the same either way.
     */
    public AnalyticsTimedEvent(final EventTime eventTime, final long timeMs, final int windowIndex) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.timeMs = timeMs;
        this.windowIndex = windowIndex;
    }
    
    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        final long timeMs = this.timeMs;
        final EventTime eventTime = this.eventTime;
        final int windowIndex = this.windowIndex;
        // Kind is only ever 0 or 1. Both branches pass windowIndex before timeMs, so only the
        // target method differs.
        if (kind != 0) {
            DefaultAnalyticsCollector.volatile__2(eventTime, windowIndex, timeMs, (AnalyticsListener)o);
        }
        else {
            DefaultAnalyticsCollector.this__2(eventTime, windowIndex, timeMs, (AnalyticsListener)o);
        }
    }
}
