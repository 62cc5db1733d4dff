/*
 * Delivers an analytics event time and an exception to each listener of an ExoPlayer ListenerSet.
 * It does this through one of four static DefaultAnalyticsCollector methods, picked by the kind
 * fixed at construction.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final EventTime eventTime;
    public final Exception exception;
    
    public AnalyticsErrorEvent(final EventTime eventTime, final Exception exception, final int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exception;
    }
    
    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        final EventTime eventTime = this.eventTime;
        final Exception exception = this.exception;
        // Kind 0 goes to native_, 1 to interface__2 and 2 to if__2. Any other value, such as 3 or
        // -1, goes to return__2. The listener cast throws ClassCastException for an object that is
        // not an AnalyticsListener.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    DefaultAnalyticsCollector.return__2(eventTime, exception, (AnalyticsListener)o);
                }
                else {
                    DefaultAnalyticsCollector.if__2(eventTime, exception, (AnalyticsListener)o);
                }
            }
            else {
                DefaultAnalyticsCollector.interface__2(eventTime, exception, (AnalyticsListener)o);
            }
        }
        else {
            DefaultAnalyticsCollector.native_(eventTime, exception, (AnalyticsListener)o);
        }
    }
}
