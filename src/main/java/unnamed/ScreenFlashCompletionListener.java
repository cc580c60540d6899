/*
 * Listener for the end of a CameraX screen flash, with the mode byte deciding how the target
 * object is treated. Mode 0 casts it to a CallbackToFutureAdapter Completer, logs and completes
 * the future with null. Any other mode casts it to a ScreenFlashWrapper.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.internal.ScreenFlashWrapper;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ScreenFlashCompletionListener implements ImageCapture.ScreenFlashListener {
    public final byte mode;
    public final Object target;

    public ScreenFlashCompletionListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.camera.core.ImageCapture$ScreenFlashListener
    public final void onCompleted() {
        byte mode = this.mode;
        Object target = this.target;

        switch (mode) {
            case 0:
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) target;
                Logger.c(3, "Camera2CapturePipeline");
                completer.a(null);
                break;
            default:
                ScreenFlashWrapper wrapper = (ScreenFlashWrapper) target;
                // The wrapper's b field is the lock. The check of d, the warning log when d is
                // null and the call to c therefore run as one step for any other code that also
                // locks on b.
                synchronized (wrapper.b) {
                    if (wrapper.d == null) {
                        Logger.c(5, "ScreenFlashWrapper");
                    }
                    wrapper.c();
                }
                break;
        }
    }
}
