/*
 * Runnable acting on a CameraX SurfaceRequest: mode 0 calls its c method, and any other mode
 * cancels the request's f future.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestTask implements Runnable {
    public final byte mode;
    public final SurfaceRequest request;

    public SurfaceRequestTask(SurfaceRequest surfaceRequest, byte mode) {
        this.mode = mode;
        this.request = surfaceRequest;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        SurfaceRequest surfaceRequest = this.request;
        switch (mode) {
            case 0:
                surfaceRequest.c();
                return;
            default:
                int i = SurfaceRequest.o;
                // cancel(true) may interrupt a thread running the future's task; a future that is
                // already done is left unchanged.
                surfaceRequest.f.cancel(true);
                return;
        }
    }
}
