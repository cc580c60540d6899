/*
 * Disposable handle for a Runnable scheduled through a kotlinx coroutines HandlerContext;
 * dispose() passes that same Runnable to removeCallbacks on the context's c.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

// kotlinx.coroutines.DisposableHandle
public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    /**
     * The exact instance handed to removeCallbacks on dispose.
     */
    public final Runnable callback;

    public HandlerDisposable(HandlerContext context, Runnable runnable) {
        this.callback = runnable;
        this.handlerContext = context;
    }

    @Override
    public final void dispose() {
        HandlerContext handlerContext = this.handlerContext;
        handlerContext.c.removeCallbacks(this.callback);
    }
}
