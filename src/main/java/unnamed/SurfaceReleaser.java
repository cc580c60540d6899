/*
 * Consumer run when a CameraX SurfaceRequest reports its result. It releases the SurfaceTexture
 * and Surface created for that request and then updates the DualSurfaceProcessor.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.util.Consumer;

// androidx.core.util.Consumer
public final class SurfaceReleaser implements Consumer {

    public final Surface renderingSurface;
    public final SurfaceTexture surfaceTexture;

    public final DualSurfaceProcessor processor;

    public SurfaceReleaser(DualSurfaceProcessor dualSurfaceProcessor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = dualSurfaceProcessor;
        this.surfaceTexture = surfaceTexture;
        this.renderingSurface = surface;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object result) {
        SurfaceRequest.Result req = (SurfaceRequest.Result) result;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The frame listener is cleared before release, so no further frame callbacks arrive for
        // this texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.renderingSurface.release();
        DualSurfaceProcessor dualSurfaceProcessor = this.processor;
        // Runs only after both resources are released. It decrements the processor's e and then
        // calls its c().
        dualSurfaceProcessor.e--;
        dualSurfaceProcessor.c();
    }
}
