/*
 * Bridges a wait for a given session update id into a future: attachCompleter wraps the completer
 * and the id in a CaptureResultCompleter and hands it to the camera control's m method.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateIdResolver implements CallbackToFutureAdapter.Resolver {
    public final long updateId;
    public final Camera2CameraControlImpl session;
    public SessionUpdateIdResolver(Camera2CameraControlImpl camera2CameraControlImpl, long updateId) {
        this.session = camera2CameraControlImpl;
        this.updateId = updateId;
    }
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControlImpl camera2CameraControlImpl = this.session;
        long updateId = this.updateId;
        camera2CameraControlImpl.m(new CaptureResultCompleter(updateId, completer));
        // The returned text serves as the future's debug label and names the awaited id.
        return "waitForSessionUpdateId:" + updateId;
    }
}
