/*
 * Runnable that cancels its ScheduledFuture with interruption allowed, and both branches of the
 * kind switch do the same.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class FutureCancelTask
implements Runnable {
    public final byte kind;
    public final ScheduledFuture future;

    public FutureCancelTask(ScheduledFuture scheduledFuture, byte kind) {
        this.kind = kind;
        this.future = scheduledFuture;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Passing true lets a task that is already running be interrupted, and cancelling
                // a future that is already done or cancelled has no effect.
                this.future.cancel(true);
                return;
            }
            case 0: 
        }
        this.future.cancel(true);
    }
}
