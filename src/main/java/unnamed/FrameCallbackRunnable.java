/*
 * Adapts a Runnable to a Choreographer frame callback so that the runnable runs when a frame
 * arrives. The frame time is ignored, and both kind values run the runnable in the same way.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackRunnable implements Choreographer.FrameCallback {
    public final byte kind;
    public final Runnable runnable;

    public FrameCallbackRunnable(Runnable runnable, byte kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                this.runnable.run();
                return;
            default:
                this.runnable.run();
                return;
        }
    }
}
