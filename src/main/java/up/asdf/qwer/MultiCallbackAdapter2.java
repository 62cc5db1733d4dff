/*
 * Carries an owner, a long timestamp and an extra object into three callback roles: a
 * synchronization critical section, a ListenerSet event and a Task continuation. Each role casts
 * owner and extra its own way: `Uploader` and `TransportContext` for `execute`, `EventTime` for
 * `invoke`, `ConfigFetchHandler` and `Map` for `then`. The typed constructor fits only the
 * continuation. Running a role whose objects don't match its casts throws `ClassCastException`.
 */
package up.asdf.qwer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class MultiCallbackAdapter2 implements SynchronizationGuard.CriticalSection, ListenerSet.Event, Continuation {
    public final Object owner;
    /**
     * Passed unchanged as the long argument in all three roles.
     */
    public final long timestamp;
    public final Object extra;

    public MultiCallbackAdapter2(ConfigFetchHandler owner, long timestamp, HashMap extra) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    public MultiCallbackAdapter2(Object owner, Object extra, long timestamp) {
        this.owner = owner;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public final Object execute() {
        return Uploader.case__2((Uploader) owner, (TransportContext) extra, timestamp);
    }

    @Override
    public final void invoke(Object obj) {
        // `extra` is passed without a cast, so the collector method receives it as a plain
        // `Object`.
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) owner, extra, timestamp, (AnalyticsListener) obj);
    }

    @Override
    public final Object then(Task task) {
        ConfigFetchHandler owner = (ConfigFetchHandler) this.owner;
        Map map = (Map) extra;
        return ConfigFetchHandler.for__2(owner, timestamp, map, task);
    }
}
