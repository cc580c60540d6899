/*
 * Bolts continuation that runs when the preceding task finishes. It passes that task, the stored
 * cancellation token and a second stored object to one of three Task helpers, chosen by the mode
 * byte. Modes 0 and 1 cast the second object to Continuation and return what Task.b or Task.d
 * returns. Any other mode casts it to TaskCompletionSource for Task.Companion.a.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

public final class BoltsTaskContinuation implements Continuation {

    public final byte mode;
    public final CancellationToken cancellationToken;
    public final Object next;

    public BoltsTaskContinuation(CancellationToken cancellationToken, Object next, byte mode) {
        this.mode = mode;
        this.cancellationToken = cancellationToken;
        this.next = next;
    }

    @Override
    public final Object then(Task task) {

        byte mode = this.mode;
        Object next = this.next;
        CancellationToken cancellationToken = this.cancellationToken;

        switch (mode) {

            case 0:
                return Task.b(cancellationToken, (Continuation) next, task);

            case 1:
                return Task.d(cancellationToken, (Continuation) next, task);

            default:
                Task.Companion companion = Task.Companion;
                TaskCompletionSource tcs = (TaskCompletionSource) next;
                return companion.a(cancellationToken, tcs, task);
        }
    }
}
