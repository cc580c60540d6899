/*
 * Queues another CameraX initialization attempt. When run, it builds an androidx.camera.core.b
 * with the attempt number raised by one and submits it to the stored executor. The start time,
 * context, CameraX, completer and executor are passed on unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraXInitRunnable implements Runnable {
    public final CameraX cameraX;
    public final Executor executor;
    /**
     * The start time is passed on without change, so it stays the same at every step of the chain
     * of attempts this runnable builds.
     */
    public final long startTime;
    public final int attempt;
    public final Context context;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraXInitRunnable(int attempt, long startTime, Context context, CameraX cameraX, CallbackToFutureAdapter.Completer completer, Executor executor) {
        this.cameraX = cameraX;
        this.executor = executor;
        this.startTime = startTime;
        this.attempt = attempt;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Object obj = CameraX.l;
        // For example, a runnable holding attempt 2 queues attempt 3.
        int nextAttempt = this.attempt + 1;
        Executor executor2 = this.executor;
        // schedules the next attempt on the same executor
        executor2.execute(new androidx.camera.core.b(nextAttempt, this.startTime, this.context, this.cameraX, this.completer, executor2));
    }
}
