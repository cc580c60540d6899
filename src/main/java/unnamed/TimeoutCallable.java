/*
 * When called, fails a CallbackToFutureAdapter completer with a TimeoutException whose message
 * names the watched future and the time limit. The result is the boolean from setException, which
 * is true only if this call completed the future.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable<Object> {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;
    public final long timeoutMs;

    public TimeoutCallable(CallbackToFutureAdapter.Completer completer, ListenableFuture listenableFuture, long timeoutMillis) {
        this.completer = completer;
        this.future = listenableFuture;
        this.timeoutMs = timeoutMillis;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        long timeout = this.timeoutMs;
        // For example, timeoutMs 5000 yields "Future[" + the future's toString + "] is not done
        // within 5000 ms.". The future itself is only printed here and is not cancelled.
        return this.completer.setException(new TimeoutException("Future[" + this.future + "] is not done within " + timeout + " ms."));
    }
}
