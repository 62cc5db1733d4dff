/*
 * Captures an event time, a string, two long values and a kind, and on invoke passes them
 * unchanged, along with the listener cast to AnalyticsListener, to one of two
 * DefaultAnalyticsCollector methods.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/* ── AnalyticsTransferEventRouter ──────────────────────────────────────────
   Routes events carrying a String and two long values to DefaultAnalyticsCollector.
*/
public final class AnalyticsTransferEventRouter implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String text;
    /**
     * Set from the constructor's a and b in that order; no check relates the two.
     */
    public final long rangeStart;
    public final long rangeEnd;
    public AnalyticsTransferEventRouter(AnalyticsListener.EventTime eventTime, String s, long a, long b, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        text = s;
        rangeStart = a;
        rangeEnd = b;
    }
    @Override
    public void invoke(Object listener) {
        AnalyticsListener l = (AnalyticsListener) listener;
        // Zero kind picks t, any other picks transient__2.
        if (kind != 0) DefaultAnalyticsCollector.transient__2(eventTime, text, rangeStart, rangeEnd, l);
        else DefaultAnalyticsCollector.t(eventTime, text, rangeStart, rangeEnd, l);
    }
}
