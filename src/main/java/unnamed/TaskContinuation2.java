/*
 * Bolts continuation that passes the finished task, a shared cancellation flag and a completion
 * source to one of two Task.Companion helpers, then returns that helper's result. The mode byte
 * picks the helper.
 */
package unnamed;

import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskContinuation2 implements Continuation {
    public final AtomicBoolean cancelled;
    public final byte mode;
    public final TaskCompletionSource source;

    public TaskContinuation2(AtomicBoolean atomicBoolean, TaskCompletionSource taskCompletionSource, byte b) {
        this.mode = b;
        this.cancelled = atomicBoolean;
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        // Mode 0 uses c. Any other value uses h.
        switch (this.mode) {
            case 0:
                return Task.Companion.c(this.cancelled, this.source, task);
            default:
                return Task.Companion.h(this.cancelled, this.source, task);
        }
    }
}
