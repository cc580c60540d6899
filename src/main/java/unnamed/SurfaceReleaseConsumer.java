/*
 * Callback run when a camera surface is no longer needed, releasing what is tied to it. Mode 0
 * receives a surface request result and releases the Surface and its SurfaceTexture. Other modes
 * receive a surface output event from a default or dual surface processor. They close the output
 * and remove its Surface from the processor's map h. If a Surface was registered, they run GLUtils
 * d and c on the renderer's a_4 and c, then pass the surface to the renderer's i. The stored
 * objects must match the mode, since each branch casts them.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.core.util.Consumer;

public final class SurfaceReleaseConsumer implements Consumer {
    public final byte mode;
    public final Object output;
    public final Object target;

    public SurfaceReleaseConsumer(Object obj, Object obj2, byte b2) {
        this.mode = b2;
        this.target = obj;
        this.output = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.output;
                SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
                // The result is not inspected. Both objects are released whatever the outcome was.
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.output;
                SurfaceOutput.Event event = (SurfaceOutput.Event) obj;
                surfaceOutput.close();
                // remove returns null when this output was never registered or was already
                // removed, so a repeated event does no GL work.
                Surface surface2 = (Surface) defaultSurfaceProcessor.h.remove(surfaceOutput);
                if (surface2 != null) {
                    OpenGlRenderer openGlRenderer = defaultSurfaceProcessor.a;
                    GLUtils.d(openGlRenderer.a_4, true);
                    GLUtils.c(openGlRenderer.c);
                    // The renderer's i receives the removed surface with flag true, after the two
                    // GLUtils calls.
                    openGlRenderer.i(surface2, true);
                    return;
                }
                return;
            default:
                // Same steps as mode 1, applied to the dual processor's map h and renderer a.
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.output;
                SurfaceOutput.Event event2 = (SurfaceOutput.Event) obj;
                surfaceOutput2.close();
                Surface surface3 = (Surface) dualSurfaceProcessor.h.remove(surfaceOutput2);
                if (surface3 != null) {
                    OpenGlRenderer openGlRenderer2 = dualSurfaceProcessor.a;
                    GLUtils.d(openGlRenderer2.a_4, true);
                    GLUtils.c(openGlRenderer2.c);
                    openGlRenderer2.i(surface3, true);
                    return;
                }
                return;
        }
    }
}
