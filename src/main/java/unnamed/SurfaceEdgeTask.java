/*
 * Runs a SurfaceEdge step in two hops: kind 0 does no work itself but queues a kind 1 task for the
 * same edge, and kind 1 calls e() on the edge unless its n field is true.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeTask implements Runnable {

    public final byte $kind;
    public final SurfaceEdge edge;

    public SurfaceEdgeTask(SurfaceEdge edge, byte kind) {
        $kind = kind;
        this.edge = edge;
    }

    @Override
    public final void run() {
        byte kind = $kind;
        SurfaceEdge edge = this.edge;
        switch (kind) {
            case 0:
                // Re-post the check onto the CameraX executor
                CameraXExecutors.d().execute(new SurfaceEdgeTask(edge, (byte) 1));
                break;
            default:
                // n is read when this kind 1 task actually runs, not when the kind 0 task posted
                // it.
                if (!edge.n) {
                    edge.e();
                }
        }
    }
}
