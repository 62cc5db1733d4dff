/*
 * One class serves two unrelated callbacks, and the constructor used decides which one may be
 * called. Built from an Uploader, an Iterable, a TransportContext and a long, it serves execute as
 * a SynchronizationGuard critical section. Built from two Strings, a long and StaticSessionData,
 * it serves handle for a deferred native component. The untyped fields are cast back on use, so
 * calling the method that does not match the constructor throws ClassCastException.
 */
package up.asdf.qwer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsDeferredTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    /**
     * Holds the Iterable in the first form and the second String in the other.
     */
    public final Object selectedMediaItem;
    public final Object owner;
    public final long longValue;
    public final Object context;

    public CrashlyticsDeferredTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.owner = uploader;
        this.selectedMediaItem = iterable;
        this.context = transportContext;
        this.longValue = j;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return Uploader.try__2((Uploader) this.owner, (Iterable) this.selectedMediaItem, (TransportContext) this.context, this.longValue);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.if__2((String) this.owner, (String) this.selectedMediaItem, this.longValue, (StaticSessionData) this.context, provider);
    }

    public CrashlyticsDeferredTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.owner = str;
        this.selectedMediaItem = str2;
        this.longValue = j;
        this.context = staticSessionData;
    }
}
