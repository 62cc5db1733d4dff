/*
 * Listener-set event for analytics callbacks that take only an event time and MediaLoadData:
 * invoke casts each listener to AnalyticsListener and passes it, with both stored values, to a
 * DefaultAnalyticsCollector method chosen by the selector.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked.
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaData;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.mediaData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // 0 calls goto__2; every other value calls switch__2.
        if (this.type != 0) {
            DefaultAnalyticsCollector.switch__2(this.eventTime, this.mediaData, (AnalyticsListener) obj);
        } else {
            DefaultAnalyticsCollector.goto__2(this.eventTime, this.mediaData, (AnalyticsListener) obj);
        }
    }
}
