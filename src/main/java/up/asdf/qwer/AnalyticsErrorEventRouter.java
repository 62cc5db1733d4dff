/*
 * Captures an event time, a playback exception and a kind at construction, then each time a
 * ListenerSet delivers the event it casts the listener to AnalyticsListener and passes all three
 * to one of two static DefaultAnalyticsCollector methods. The fields are final, so every listener
 * gets the same call.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/* ── AnalyticsErrorEventRouter ─────────────────────────────────────────────
   Routes events carrying a PlaybackException to DefaultAnalyticsCollector.
*/
public final class AnalyticsErrorEventRouter implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException playbackException;
    public AnalyticsErrorEventRouter(AnalyticsListener.EventTime eventTime, PlaybackException pe, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        playbackException = pe;
    }
    @Override
    public void invoke(Object listener) {
        AnalyticsListener l = (AnalyticsListener) listener;
        // Only kind 0 selects u; 1, -1 or any other nonzero kind selects import__2.
        if (kind != 0) DefaultAnalyticsCollector.import__2(eventTime, playbackException, l);
        else DefaultAnalyticsCollector.u(eventTime, playbackException, l);
    }
}
