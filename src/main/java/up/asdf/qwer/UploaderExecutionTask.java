/*
 * A critical section that runs one of two static Uploader operations for a TransportContext and
 * returns the result. Kind zero calls if__2 and any other value calls new__2. Because it
 * implements SynchronizationGuard.CriticalSection, a guard's runCriticalSection can run the
 * Uploader call instead of the call being made directly.
 */
package up.asdf.qwer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderExecutionTask implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final TransportContext transportContext;
    public final Uploader uploader;

    public UploaderExecutionTask(Uploader uploader, TransportContext transportContext, int i) {
        this.kind = i;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.kind;
        TransportContext transportContext = this.transportContext;
        Uploader uploader = this.uploader;
        if (i != 0) {
            return Uploader.new__2(uploader, transportContext);
        }
        return Uploader.if__2(uploader, transportContext);
    }
}
