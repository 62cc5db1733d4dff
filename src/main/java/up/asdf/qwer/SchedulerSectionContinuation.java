/*
 * Serves two callback roles with one set of fields. As a SynchronizationGuard critical section it
 * hands the owner, transport context and event to DefaultScheduler.if__2. As a Tasks continuation
 * it passes the owner, two stored tasks and the completed task to a remote-config method picked by
 * type. The constructor's Object arguments must match the role the instance is used in.
 */
package up.asdf.qwer;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

public final class SchedulerSectionContinuation implements SynchronizationGuard.CriticalSection, Continuation {
    // Selects which continuation is invoked in then().
    public final int type;
    public final Object owner;
    public final Object firstArgument;
    public final Object secondArgument;

    public SchedulerSectionContinuation(Object owner, Object firstArgument, Object secondArgument, int i) {
        this.type = i;
        this.owner = owner;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // execute ignores type and always casts owner to DefaultScheduler, so it only works on
        // instances built with the scheduler's arguments.
        return DefaultScheduler.if__2((DefaultScheduler) this.owner, (TransportContext) this.firstArgument, (EventInternal) this.secondArgument);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object result;
        int i = this.type;
        Object secondArgument = this.secondArgument;
        Object firstArgument = this.firstArgument;
        Object owner = this.owner;
        // Only 1 selects FirebaseRemoteConfig; 0 and every other value go to
        // ConfigRealtimeHttpClient.
        if (i == 1) {
            result = FirebaseRemoteConfig.try__2((FirebaseRemoteConfig) owner, (Task) firstArgument, (Task) secondArgument, task);
        } else {
            result = ConfigRealtimeHttpClient.if__2((ConfigRealtimeHttpClient) owner, (Task) firstArgument, (Task) secondArgument, task);
        }
        return result;
    }
}
