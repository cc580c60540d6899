/*
 * Chains work onto a completed task: the mode byte fixed at construction picks which static
 * CrashlyticsWorker helper receives the stored callable and the finished task, and that helper's
 * return value becomes the result of the continuation.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class CrashlyticsContinuation implements Continuation {
    public final byte mode;
    public final Callable callable;

    public CrashlyticsContinuation(Callable callable, byte mode) {
        this.mode = mode;
        this.callable = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        byte mode = this.mode;
        Callable callable = this.callable;
        // Values 0, 1 and 2 select b, g and a in that order; any other byte, negative ones
        // included, falls through to f.
        switch (mode) {
            case 0:
                return CrashlyticsWorker.b(callable, task);
            case 1:
                return CrashlyticsWorker.g(callable, task);
            case 2:
                return CrashlyticsWorker.a(callable, task);
            default:
                return CrashlyticsWorker.f(callable, task);
        }
    }
}
