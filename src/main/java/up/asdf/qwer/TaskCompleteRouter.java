package up.asdf.qwer;

import android.content.ContextWrapper;

import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.taldetec.activity.SplashActivity;

/* ── TaskCompleteRouter ────────────────────────────────────────────────────
   Forwards task completion to TaldeTec or SplashActivity depending on kind.
*/
public final class TaskCompleteRouter implements OnCompleteListener {
    public final int kind;
    public final ContextWrapper wrapper;
    /**
     * The wrapper must be a SplashActivity for kind 0 and a TaldeTec otherwise.
     */
    public TaskCompleteRouter(ContextWrapper wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }
    @Override
    public void onComplete(Task task) {
        // Kind 0 means splash, any other means TaldeTec; the cast throws ClassCastException if
        // the wrapper is not of the matching type.
        if (kind != 0) {
            TaldeTec.onRemoteConfigFetched((TaldeTec) wrapper, task);
        } else {
            SplashActivity.handleUpdateInfo((SplashActivity) wrapper, task);
        }
    }
}
