/*
 * Listener event that ListenerSet invokes with a listener. It passes the stored event time,
 * reason, and old and new positions to a DefaultAnalyticsCollector helper, with that listener cast
 * to AnalyticsListener.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that forwards an event time, two positions and a reason
 * to {@link DefaultAnalyticsCollector}.
 */
public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final Player.PositionInfo newPosition;
    public final Player.PositionInfo oldPosition;
    public final AnalyticsListener.EventTime time;
    public final int reason;

    /**
     * Takes the reason last, while the helper call in invoke takes it second; keep the two orders
     * apart when editing.
     */
    public PositionDiscontinuityEvent(
            AnalyticsListener.EventTime time,
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition,
            int reason) {
        this.time = time;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        final AnalyticsListener.EventTime time = this.time;
        final int reason = this.reason;
        final Player.PositionInfo oldPosition = this.oldPosition;
        final Player.PositionInfo newPosition = this.newPosition;
        // A listener that is not an AnalyticsListener throws ClassCastException here.
        DefaultAnalyticsCollector.private_(time, reason, oldPosition, newPosition, (AnalyticsListener) listener);
    }
}
