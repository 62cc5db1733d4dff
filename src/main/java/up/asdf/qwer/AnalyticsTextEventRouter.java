/*
 * Stores an event time, a string and a kind, and on each invoke casts the listener to
 * AnalyticsListener and hands the event time, string and listener to one of two
 * DefaultAnalyticsCollector methods.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/* ── AnalyticsTextEventRouter ──────────────────────────────────────────────
   Routes events with a single String payload to DefaultAnalyticsCollector.
*/
public final class AnalyticsTextEventRouter implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String text;
    public AnalyticsTextEventRouter(AnalyticsListener.EventTime eventTime, String s, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        text = s;
    }
    @Override
    public void invoke(Object listener) {
        AnalyticsListener l = (AnalyticsListener) listener;
        // Kind 0 goes to synchronized__2; every other value, negative included, goes to q.
        if (kind != 0) DefaultAnalyticsCollector.q(eventTime, text, l);
        else DefaultAnalyticsCollector.synchronized__2(eventTime, text, l);
    }
}
