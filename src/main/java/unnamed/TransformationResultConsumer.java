/*
 * Consumer for camera surface results with two uses chosen by mode: mode 0 reacts to a new
 * TransformationInfo by computing an adjusted value for every output edge in a map, while any
 * other mode completes a future with a SurfaceRequest.Result.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.util.OutConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.util.Map;
import java.util.Set;

public final class TransformationResultConsumer implements Consumer {
    public final byte mode;
    public final Object target;

    public TransformationResultConsumer(Object obj, byte mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Map map = (Map) target;
                SurfaceRequest.TransformationInfo transformationInfo = (SurfaceRequest.TransformationInfo) obj;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The difference is taken per output config and its sign flipped when that
                    // config's f() is true; e.g. b() = 90 and c() = 0 give 90, or -90 when
                    // flipped, before TransformUtils.g.
                    int delta = transformationInfo.b() - ((OutConfig) entry.getKey()).c();
                    if (((OutConfig) entry.getKey()).f()) {
                        delta = -delta;
                    }
                    int adjusted = TransformUtils.g(delta);
                    SurfaceEdge surfaceEdge = (SurfaceEdge) entry.getValue();
                    surfaceEdge.getClass();
                    // Each edge's task is handed to Threads.c rather than run inline.
                    Threads.c(new ViewSizeRunnable(surfaceEdge, adjusted, -1, (byte) 2));
                }
                return;
            default:
                ((CallbackToFutureAdapter.Completer) target).set((SurfaceRequest.Result) obj);
                return;
        }
    }
}
