/*
 * Swaps the completer that a Camera2CameraControl keeps in g for its pending options update and,
 * when flag a is set, starts a new request through the control's impl c. The previous completer is
 * failed with OperationCanceledException before the new one is stored, so each run leaves only the
 * new completer in g. The kind byte is stored, but both branches of run perform the same steps.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2ControlUpdateRunnable implements Runnable {
    public final byte kind;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public Camera2ControlUpdateRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, byte b) {
        this.kind = b;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte i = this.kind;
        CallbackToFutureAdapter.Completer completer = this.completer;
        Camera2CameraControl camera2CameraControl = this.control;
        // Both kinds run identical steps, so the kind value does not change behaviour.
        switch (i) {
            case 0:
                // Flag b is set here and cleared only on the path that attaches a request below;
                // when a is false it is left true.
                camera2CameraControl.b = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer completer2 = camera2CameraControl.g;
                // An earlier caller still waiting on g gets the cancellation, so its future ends
                // with an exception and does not wait on an update whose options were replaced.
                if (completer2 != null) {
                    completer2.c(operationCanceledException);
                    camera2CameraControl.g = null;
                }
                // The completer passed in becomes the pending one; this runnable never completes
                // it itself.
                camera2CameraControl.g = completer;
                if (camera2CameraControl.a) {
                    Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.c;
                    // The future built from a CallbackDispatcher over impl c (kind 8) gets a
                    // SwitchRunnable (kind 12) listener, which runs on executor d once that future
                    // finishes.
                    Futures.h(CallbackToFutureAdapter.a(new CallbackDispatcher(camera2CameraControlImpl, (byte) 8))).addListener(new SwitchRunnable(camera2CameraControl, (byte) 12), camera2CameraControl.d);
                    // b is cleared right after the listener is attached; the listener itself runs
                    // later, after this method has returned.
                    camera2CameraControl.b = false;
                    return;
                }
                return;
            default:
                camera2CameraControl.b = true;
                CameraControl.OperationCanceledException operationCanceledException2 = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer completer3 = camera2CameraControl.g;
                if (completer3 != null) {
                    completer3.c(operationCanceledException2);
                    camera2CameraControl.g = null;
                }
                camera2CameraControl.g = completer;
                if (camera2CameraControl.a) {
                    Camera2CameraControlImpl camera2CameraControlImpl2 = camera2CameraControl.c;
                    Futures.h(CallbackToFutureAdapter.a(new CallbackDispatcher(camera2CameraControlImpl2, (byte) 8))).addListener(new SwitchRunnable(camera2CameraControl, (byte) 12), camera2CameraControl.d);
                    camera2CameraControl.b = false;
                    return;
                }
                return;
        }
    }
}
