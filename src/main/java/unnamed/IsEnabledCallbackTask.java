/*
 * Runnable that captures an ActivityHandler and an OnIsEnabledListener at construction and later
 * passes the pair to one of three static methods on ActivityHandler.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.OnIsEnabledListener;

public final class IsEnabledCallbackTask implements Runnable {

    private final OnIsEnabledListener listener;

    private final ActivityHandler handler;

    private final byte kind;

    /**
     * @param handler the activity handler
     * @param listener the listener passed to the handler
     * @param kind given type
     */
    public IsEnabledCallbackTask(ActivityHandler handler, OnIsEnabledListener listener, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Kind 0 calls f and kind 1 calls J. Any other value falls through to b, so an unexpected
        // kind quietly becomes the b call rather than failing.
        switch (kind) {
            case 0: {
                ActivityHandler.f(handler, listener);
                return;
            }
            case 1: {
                ActivityHandler.J(handler, listener);
                return;
            }
            default: {
                ActivityHandler.b(handler, listener);
            }
        }
    }
}
