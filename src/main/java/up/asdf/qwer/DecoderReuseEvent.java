/*
 * Delivers a decoder-reuse analytics event to each listener of a ListenerSet. The constructor
 * captures the event time, the Format, the DecoderReuseEvaluation and a selector. invoke hands
 * those three values, with the listener cast to AnalyticsListener, to one of two static
 * DefaultAnalyticsCollector methods.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderReuseEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked.
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public DecoderReuseEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.type;
        Format format = this.format;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        DecoderReuseEvaluation decoderReuseEvaluation = this.evaluation;
        // Selector 0 calls default_ and any other value calls new__2. Both casts of obj throw
        // ClassCastException if the set holds anything other than an AnalyticsListener.
        if (i != 0) {
            DefaultAnalyticsCollector.new__2(eventTime, format, decoderReuseEvaluation, (AnalyticsListener) obj);
        } else {
            DefaultAnalyticsCollector.default_(eventTime, format, decoderReuseEvaluation, (AnalyticsListener) obj);
        }
    }
}
