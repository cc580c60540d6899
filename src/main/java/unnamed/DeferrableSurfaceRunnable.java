/*
 * Runs one of three follow-up steps for a DeferrableSurface on whatever executor receives it. Kind
 * 0 waits on the surface's future e and then updates counters and calls e(). Kinds 1 and 2 call a
 * or b on the surface.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceRunnable implements Runnable {
    public final byte kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceRunnable(DeferrableSurface deferrableSurface, byte kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    /**
     * The String argument is ignored. This constructor always builds kind 0, the path that waits
     * on e.
     */
    public DeferrableSurfaceRunnable(DeferrableSurface deferrableSurface, String str) {
        this.kind = (byte) 0;
        this.surface = deferrableSurface;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        DeferrableSurface deferrableSurface = this.surface;
        switch (kind) {
            case 0:
                Size size = DeferrableSurface.k;
                try {
                    // get blocks this thread until future e finishes. A failure there, or any
                    // exception in the following steps, skips the rest of the try block and goes
                    // to the catch.
                    deferrableSurface.e.get();
                    DeferrableSurface.n.decrementAndGet();
                    DeferrableSurface.m.get();
                    deferrableSurface.e();
                    return;
                } catch (Exception exception) {
                    // The catch never returns normally. It reads c and b under lock a to label the
                    // message as closed and use_count, then throws an IllegalArgumentException
                    // wrapping the cause. The failure therefore surfaces on the executing thread.
                    deferrableSurface.toString();
                    Logger.a("DeferrableSurface");
                    synchronized (deferrableSurface.a) {
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.c, Integer.valueOf(deferrableSurface.b));
                        throw new IllegalArgumentException(message, exception);
                    }
                }
            // Kind 1 calls a, and kind 2 (or any other value) calls b. Neither path waits on
            // anything.
            case 1:
                deferrableSurface.a();
                return;
            default:
                deferrableSurface.b();
                return;
        }
    }
}
