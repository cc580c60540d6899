/*
 * Cleanup callback run with a SurfaceRequest.Result once a surface request is done. It clears two
 * fields of the request under the request's lock, then tears down the SurfaceTexture and Surface
 * made for it and updates the DefaultSurfaceProcessor.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceRequestConsumer implements Consumer {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceRequestConsumer(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceRequest surfaceRequest, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = defaultSurfaceProcessor;
        this.request = surfaceRequest;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object object) {
        DefaultSurfaceProcessor defaultSurfaceProcessor = this.processor;
        SurfaceRequest surfaceRequest = this.request;
        SurfaceTexture surfaceTexture = this.texture;
        Surface surface = this.surface;
        // Throws ClassCastException if the consumer is handed anything but a
        // SurfaceRequest.Result.
        SurfaceRequest.Result result = (SurfaceRequest.Result)object;
        Object lock = surfaceRequest.a;
        // m and n are cleared while holding the request's lock object a, so the clear cannot
        // interleave with other code that synchronizes on the same lock.
        synchronized (lock) {
            surfaceRequest.m = null;
            surfaceRequest.n = null;
        }
        // The frame listener is detached before the texture is released, which stops new frame
        // callbacks from reaching the listener.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // i is decremented before c() is called, so c() sees the reduced value.
        defaultSurfaceProcessor.i--;
        defaultSurfaceProcessor.c();
    }
}
