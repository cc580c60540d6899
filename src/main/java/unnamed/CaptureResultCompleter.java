/*
 * Ties a future completer to a capture timestamp: each TotalCaptureResult passed to a() is checked
 * against the stored timestampNs, and the completer is called only when that check passes.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCompleter implements Camera2CameraControlImpl.CaptureResultListener {
    public final long timestampNs;
    public final CallbackToFutureAdapter.Completer completer;
    public CaptureResultCompleter(long timestampNs, CallbackToFutureAdapter.Completer completer) {
        this.timestampNs = timestampNs;
        this.completer = completer;
    }

    @Override
    public final boolean a(TotalCaptureResult captureResult) {
        if(Camera2CameraControlImpl.u(captureResult, this.timestampNs)) {
            completer.a(null);
            return true;
        }
        // A result that fails the check leaves the completer untouched and yields false.
        return false;
    }
}
