/*
 * Builds CameraX's Camera2DeviceSurfaceManager for a context, camera manager and set of camera
 * ids.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.LinkedHashSet;

public final class Camera2SurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    public final Camera2DeviceSurfaceManager newInstance(Context context, CameraManagerCompat cameraManager, LinkedHashSet availableCameraIds) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, cameraManager, availableCameraIds);
        } catch(CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
