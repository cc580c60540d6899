/*
 * Supplies, as a CameraCharacteristicsProvider, the result of passing the FLASH_INFO_AVAILABLE key
 * to the stored CameraCharacteristicsCompat's a method, returned as a plain Object.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;

public final class FlashInfoProvider implements CameraCharacteristicsProvider {
    public final byte caseId;
    public final CameraCharacteristicsCompat characteristicsCompat;

    public FlashInfoProvider(CameraCharacteristicsCompat cameraCharacteristicsCompat, byte caseId) {
        this.caseId = caseId;
        this.characteristicsCompat = cameraCharacteristicsCompat;
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
    public final Object get() {
        byte caseId = this.caseId;
        CameraCharacteristicsCompat cameraCharacteristicsCompat = this.characteristicsCompat;
        // The switch has only a default branch, so every caseId value returns the same lookup; the
        // caller must cast the result itself.
        switch (caseId) {
            default:
                return cameraCharacteristicsCompat.a(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        }
    }
}
