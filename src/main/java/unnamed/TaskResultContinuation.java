/*
 * Bolts continuation that passes the finished task to the static Task.e and returns its result.
 */
package unnamed;

import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;

// com.facebook.bolts.Continuation
public final class TaskResultContinuation implements Continuation {

    // com.facebook.bolts.Continuation.then(com.facebook.bolts.Task)

    @Override
    public final Object then(Task task) {
        return Task.e(task);
    }
}
