/*
 * Carries one Bolts continuation step to an executor: run passes the cancellation token,
 * completion source, continuation and task to Task.Companion.b when mode is 0, and to
 * Task.Companion.e for every other mode value. All four are final fields fixed in the constructor.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

public final class TaskContinuationRunnable implements Runnable {
    public final byte mode;
    public final CancellationToken cancellationToken;
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Task task;

    public TaskContinuationRunnable(CancellationToken cancellationToken, TaskCompletionSource source, Continuation continuation, Task task, byte mode) {
        this.mode = mode;
        this.cancellationToken = cancellationToken;
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void run() {
        // Only 0 is singled out; any other byte falls to the default branch.
        switch (mode) {
            case 0: {
                Task.Companion.b(cancellationToken, source, continuation, task);
                return;
            }
            default: {
                Task.Companion.e(cancellationToken, source, continuation, task);
            }
        }
    }

}
