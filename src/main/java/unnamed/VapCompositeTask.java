/*
 * Runs one of three static VapSurfaceCompositor calls for a layer and a long value, chosen by the
 * type byte. Every branch passes the same compositor, layer and long, so tasks differ only in
 * which method runs. Any value other than 0 and 1 reaches the default branch.
 */
package unnamed;

import com.tencent.qgame.animplayer.CompositeVapLayer;
import com.tencent.qgame.animplayer.VapSurfaceCompositor;

public final class VapCompositeTask implements Runnable {
    public final VapSurfaceCompositor compositor;
    public final CompositeVapLayer layer;
    /**
     * Passed unchanged as the third argument to whichever branch runs.
     */
    public final long time;
    public final byte type;

    public VapCompositeTask(VapSurfaceCompositor vapSurfaceCompositor, CompositeVapLayer compositeVapLayer, long j, byte b) {
        this.type = b;
        this.compositor = vapSurfaceCompositor;
        this.layer = compositeVapLayer;
        this.time = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.type;
        long j = this.time;
        CompositeVapLayer compositeVapLayer = this.layer;
        VapSurfaceCompositor vapSurfaceCompositor = this.compositor;
        switch (b) {
            case 0:
                VapSurfaceCompositor.a(vapSurfaceCompositor, compositeVapLayer, j);
                return;
            case 1:
                VapSurfaceCompositor.g(vapSurfaceCompositor, compositeVapLayer, j);
                return;
            default:
                VapSurfaceCompositor.k(vapSurfaceCompositor, compositeVapLayer, j);
                return;
        }
    }
}
