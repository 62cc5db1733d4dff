package up.asdf.qwer;

import java.util.concurrent.Executor;

/**
 * Executor that runs every kind on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        // Kinds 0 and 1 went to ArchTaskExecutor through R8-renamed members no published androidx
        // has; those cases are dropped. Every value runs the task on the caller's thread.
        switch (kind) {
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
