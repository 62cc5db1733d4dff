/*
 * Holds only an event time and a kind; invoke casts the delivered listener to AnalyticsListener
 * and uses the kind to pick one of six static DefaultAnalyticsCollector methods, passing the event
 * time and listener. The kind is fixed at construction, so one instance sends the same call to
 * each listener it is invoked for.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/* ── AnalyticsEventRouter ──────────────────────────────────────────────────
   Routes generic ListenerSet.Event callbacks to DefaultAnalyticsCollector static methods.
   Each Event instance captures an EventTime and dispatches a different generated
   lambda-body method based on kind.
*/
public final class AnalyticsEventRouter implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public AnalyticsEventRouter(AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }
    @Override
    public void invoke(Object listener) {
        AnalyticsListener l = (AnalyticsListener) listener;
        switch (kind) {
            case 0: DefaultAnalyticsCollector.s(eventTime, l); break;
            case 1: DefaultAnalyticsCollector.instanceof__2(eventTime, l); break;
            case 2: DefaultAnalyticsCollector.const_(eventTime, l); break;
            case 3: DefaultAnalyticsCollector.extends__2(eventTime, l); break;
            case 4: DefaultAnalyticsCollector.do__2(eventTime, l); break;
            // Kinds 5 and above, and any negative kind, fall here; for example kind 7 calls v.
            default: DefaultAnalyticsCollector.v(eventTime, l); break;
        }
    }
}
