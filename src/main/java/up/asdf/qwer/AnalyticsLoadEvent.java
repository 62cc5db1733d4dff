/*
 * Carries one media-load callback for the analytics collector as a listener event. The constructor
 * captures the event time, load info, media data and a selector. invoke is called once per
 * listener and passes all three values plus that listener to one of three static
 * DefaultAnalyticsCollector methods. The fields are final, so one instance can be delivered to
 * every listener in the set unchanged.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsLoadEvent implements ListenerSet.Event {
    // Selects which collector callback is invoked.
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    public AnalyticsLoadEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.type;
        LoadEventInfo loadEventInfo = this.loadInfo;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaLoadData mediaLoadData = this.mediaData;
        // Selector 0 goes to finally__2, 1 goes to h, and every other value, negative ones
        // included, goes to public__2.
        if (i != 0) {
            AnalyticsListener analyticsListener = (AnalyticsListener) obj;
            if (i != 1) {
                DefaultAnalyticsCollector.public__2(eventTime, loadEventInfo, mediaLoadData, analyticsListener);
            } else {
                DefaultAnalyticsCollector.h(eventTime, loadEventInfo, mediaLoadData, analyticsListener);
            }
        } else {
            DefaultAnalyticsCollector.finally__2(eventTime, loadEventInfo, mediaLoadData, (AnalyticsListener) obj);
        }
    }
}
