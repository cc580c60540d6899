/*
 * Defers one of two static VapSurfaceCompositor calls to whatever thread runs it: kind 0 calls i
 * with the compositor, and any other kind calls c.
 */
package unnamed;

import com.tencent.qgame.animplayer.VapSurfaceCompositor;

public final class CompositorRunnable implements Runnable {
    /**
     * Any value other than 0 selects the c branch.
     */
    public final byte kind;
    public final VapSurfaceCompositor compositor;

    public CompositorRunnable(VapSurfaceCompositor vapSurfaceCompositor, byte type) {
        this.kind = type;
        this.compositor = vapSurfaceCompositor;
    }

    @Override
    public final void run() {
        byte type = this.kind;
        VapSurfaceCompositor vapSurfaceCompositor = this.compositor;
        switch (type) {
            case 0:
                VapSurfaceCompositor.i(vapSurfaceCompositor);
                return;
            default:
                VapSurfaceCompositor.c(vapSurfaceCompositor);
                return;
        }
    }
}
