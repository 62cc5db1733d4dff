package up.asdf.qwer;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Executor that hands kinds 0 and 1 to {@link ArchTaskExecutor} and runs
 * all other kinds on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        // Only kinds 0 and 1 go to ArchTaskExecutor; every other value, including negatives, runs
        // the task synchronously on the caller's thread.
        switch (kind) {
            case 0:
                ArchTaskExecutor.if__2(runnable);
                break;
            case 1:
                ArchTaskExecutor.do__2(runnable);
                break;
            case 2:
                runnable.run();
                break;
            case 3:
                runnable.run();
                break;
            case 4:
                runnable.run();
                break;
            case 5:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
