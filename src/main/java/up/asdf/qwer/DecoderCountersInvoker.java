/*
 * ListenerSet event that forwards the captured event time and DecoderCounters to one of four
 * DefaultAnalyticsCollector methods, chosen by kind, for the AnalyticsListener it is invoked on.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersInvoker implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;
    public final int kind;

    public DecoderCountersInvoker(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        DecoderCounters decoderCounters = this.counters;
        // kind 0 goes to p, 1 to break__2, 2 to i, and any other value, such as 3 or -1, to e. The
        // i != 2 test only sees values left after 0 and 1 are ruled out.
        if (i == 0) {
            DefaultAnalyticsCollector.p(eventTime, decoderCounters, (AnalyticsListener) obj);
        } else if (i == 1) {
            DefaultAnalyticsCollector.break__2(eventTime, decoderCounters, (AnalyticsListener) obj);
        } else if (i != 2) {
            DefaultAnalyticsCollector.e(eventTime, decoderCounters, (AnalyticsListener) obj);
        } else {
            DefaultAnalyticsCollector.i(eventTime, decoderCounters, (AnalyticsListener) obj);
        }
    }
}
