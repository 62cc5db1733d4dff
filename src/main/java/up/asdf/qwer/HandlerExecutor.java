/*
 * An Executor that runs each submitted task by posting it to the wrapped Handler, so tasks run in
 * order on that handler's looper thread.
 */
package up.asdf.qwer;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int i, Handler handler) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Handler handler = this.handler;
        // Both branches post the same way, so kind does not change what execute does.
        switch (i) {
            case 1:
                handler.post(runnable);
                return;
            default:
                handler.post(runnable);
                return;
        }
    }
}
