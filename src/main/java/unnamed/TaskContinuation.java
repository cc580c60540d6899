/*
 * Adapts a Bolts continuation so it can be chained on a task. then() passes the captured
 * completion source, inner continuation, executor and cancellation token, plus the finished task,
 * to one of two static Task methods. The type byte picks which one, and that method's return value
 * becomes the result of then.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class TaskContinuation implements Continuation {
    public final TaskCompletionSource completionSource;
    public final Continuation continuation;
    public final Executor executor;
    public final CancellationToken cancellationToken;
    /**
     * Only 0 is tested, selecting Task.a; every other value takes the default branch to Task.c.
     */
    public final byte type;

    public TaskContinuation(TaskCompletionSource taskCompletionSource, Continuation continuation, Executor executor, CancellationToken cancellationToken, byte b2) {
        this.type = b2;
        this.completionSource = taskCompletionSource;
        this.continuation = continuation;
        this.executor = executor;
        this.cancellationToken = cancellationToken;
    }

    @Override // com.facebook.bolts.Continuation
    public final Object then(Task task) {
        byte b2 = this.type;
        CancellationToken cancellationToken = this.cancellationToken;
        Executor executor = this.executor;
        Continuation continuation = this.continuation;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        switch (b2) {
            case 0:
                return Task.a(taskCompletionSource, continuation, executor, cancellationToken, task);
            default:
                return Task.c(taskCompletionSource, continuation, executor, cancellationToken, task);
        }
    }
}
