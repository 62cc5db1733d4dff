/*
 * Two callback roles share one class, two untyped fields and an int. As a SynchronizationGuard
 * critical section, it treats them as an Uploader, a TransportContext and an int for
 * Uploader.goto__2. As a ListenerSet event, it treats them as an EventTime, a MediaItem and an
 * int, passed with the listener to DefaultAnalyticsCollector.while__2. Only the role matching what
 * was stored at construction runs without a ClassCastException.
 */
package up.asdf.qwer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class UploadEventAdapter implements SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final int kind;
    public final Object context;
    public final Object selectedMediaItem;

    public UploadEventAdapter(Object obj, Object obj2, int i) {
        this.context = obj;
        this.selectedMediaItem = obj2;
        this.kind = i;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return Uploader.goto__2((Uploader) this.context, (TransportContext) this.selectedMediaItem, this.kind);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.while__2((AnalyticsListener.EventTime) this.context, (MediaItem) this.selectedMediaItem, this.kind, (AnalyticsListener) obj);
    }
}
