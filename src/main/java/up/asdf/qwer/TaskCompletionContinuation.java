/*
 * Task continuation that passes the completed task and a stored TaskCompletionSource to one of
 * three static Crashlytics Utils methods, chosen by the selector, and returns that method's result
 * as its own.
 */
package up.asdf.qwer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

public final class TaskCompletionContinuation implements Continuation {
    // Selects which Utils continuation is invoked.
    public final int type;
    public final TaskCompletionSource taskCompletionSource;

    public TaskCompletionContinuation(TaskCompletionSource taskCompletionSource, int i) {
        this.type = i;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = this.type;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        if (i == 0) {
            return Utils.do__2(taskCompletionSource, task);
        }
        // Order of checks: 0 calls do__2, 1 calls new__2, and every other value, whether 2 or
        // negative, calls if__2.
        if (i != 1) {
            return Utils.if__2(taskCompletionSource, task);
        }
        return Utils.new__2(taskCompletionSource, task);
    }
}
