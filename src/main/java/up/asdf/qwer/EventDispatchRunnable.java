/*
 * Defers one of two unrelated calls into a Runnable. One schedules an event through the data
 * transport `DefaultScheduler`; the other dispatches media load data through an ExoPlayer
 * `EventDispatcher`. The four `Object` fields are cast to different types in each mode, so their
 * names describe mode 0 only.
 */
package up.asdf.qwer;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class EventDispatchRunnable implements Runnable {
    public final Object scheduler;
    public final Object context;
    public final Object callback;
    public final Object event;
    /**
     * 0 casts the fields for `DefaultScheduler`; any other value reads them as dispatcher,
     * listener, media period id and load data.
     */
    public final int mode;

    public EventDispatchRunnable(Object scheduler, Object context, Object callback, Object event, int mode) {
        this.mode = mode;
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DefaultScheduler.do__2((DefaultScheduler) scheduler, (TransportContext) context, (TransportScheduleCallback) callback, (EventInternal) event);
                return;
            default:
                // Objects built for mode 0 but run here, or the reverse, throw
                // `ClassCastException` when `run` executes, not at construction.
                MediaSourceEventListener.EventDispatcher.do__2((MediaSourceEventListener.EventDispatcher) scheduler, (MediaSourceEventListener) context, (MediaSource.MediaPeriodId) callback, (MediaLoadData) event);
                return;
        }
    }
}
