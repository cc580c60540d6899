/*
 * Releases one semaphore permit when a PixelCopy request finishes, whatever its result, so a
 * thread blocked acquiring it can go on.
 */
package unnamed;

import android.view.PixelCopy;

import androidx.camera.core.Logger;

import java.util.concurrent.Semaphore;

public final class SemaphoreReleaseListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore semaphore;

    public SemaphoreReleaseListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        // 0 is PixelCopy.SUCCESS; other codes are failures.
        if (i == 0) {
            Logger.c(3, "SurfaceViewImpl");
        } else {
            Logger.a("SurfaceViewImpl");
        }
        this.semaphore.release();
    }
}
