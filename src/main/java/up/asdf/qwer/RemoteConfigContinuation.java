/*
 * Adapts one FirebaseRemoteConfig to both task continuation interfaces. then(Object) serves
 * success continuations and passes a Void result to new__2, while then(Task) receives the finished
 * task and hands it to case__2.
 */
package up.asdf.qwer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {
    public final FirebaseRemoteConfig config;
    
    public RemoteConfigContinuation(final FirebaseRemoteConfig config) {
        this.config = config;
    }
    
    @Override
    public final Task then(final Object o) {
        // Void has no instances, so the only value this cast lets through is null.
        return FirebaseRemoteConfig.new__2(this.config, (Void)o);
    }
    
    @Override
    public final Object then(final Task task) {
        return FirebaseRemoteConfig.case__2(this.config, task);
    }
}
