/*
 * Resolver for CallbackToFutureAdapter that queues a Camera2ControlUpdateRunnable on the control's
 * d and returns a label for the future. Kind 0 queues the runnable with kind 1 and the label
 * addCaptureRequestOptions, and any other kind queues it with kind 0 and the label
 * clearCaptureRequestOptions.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlResolver
implements CallbackToFutureAdapter.Resolver {
    public final byte kind;
    public final Camera2CameraControl control;

    public CameraControlResolver(Camera2CameraControl camera2CameraControl, byte kind) {
        this.kind = kind;
        this.control = camera2CameraControl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            default: {
                // attachCompleter returns as soon as the runnable is queued, and the completer
                // travels with it; the returned string only labels the future for debugging.
                this.control.d.execute(new Camera2ControlUpdateRunnable(this.control, completer, (byte)0));
                return "clearCaptureRequestOptions";
            }
            case 0: 
        }
        this.control.d.execute(new Camera2ControlUpdateRunnable(this.control, completer, (byte)1));
        return "addCaptureRequestOptions";
    }
}
