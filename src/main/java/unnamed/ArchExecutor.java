/*
 * Executor whose mode decides where a submitted Runnable runs: on the executor reached through
 * ArchTaskExecutor, or at once.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ArchExecutor implements Executor {
    public final byte mode;

    public ArchExecutor(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ArchTaskExecutor.a().a.b.execute(runnable);
                break;
            default:
                // Any mode other than 0 runs the task on the caller's thread before execute
                // returns.
                runnable.run();
                break;
        }
    }
}
