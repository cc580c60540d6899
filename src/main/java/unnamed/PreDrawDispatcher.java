/*
 * Pre-draw listener that, just before a frame is drawn, calls into one of four targets chosen by
 * kind, casting the shared target field to that kind's type. Kinds 0 to 2 always let drawing
 * proceed by returning true. Any other kind returns UiSnapshotOverlayRenderer.a's result, and
 * false cancels the current draw pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import chat.bithouse.kachi.dynamic.adapter.ExposureTracker;
import chat.bithouse.kachi.dynamic.transition.DynamicMediaImageTransition;
import chat.bithouse.kachi.room.manager.RoomAnimSurfaceUiOverlayController;

import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {

    private final Object target; // {DynamicMediaImageTransition, ExposureTracker,
    // RoomAnimSurfaceUiOverlayController, UiSnapshotOverlayRenderer}

    private final byte kind;

    /**
     * kind = 0, {@link DynamicMediaImageTransition}
     * <p>
     * kind = 1, {@link ExposureTracker}
     * <p>
     * kind = 2, {@link RoomAnimSurfaceUiOverlayController}
     * <p>
     * otherwise, {@link UiSnapshotOverlayRenderer}
     *
     * @param target
     * @param kind
     */
    public PreDrawDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public boolean onPreDraw() {
        // A target whose type does not match the kind throws ClassCastException at the cast.
        switch (kind) {
            case 0: {
                ((DynamicMediaImageTransition) target).startReturnTransition(false);
                break;
            }
            case 1: {
                // checkExposure runs before removePreDrawListener, within the same pre-draw
                // callback.
                final ExposureTracker exposureTracker = (ExposureTracker) target;
                exposureTracker.checkExposure();
                exposureTracker.removePreDrawListener();
                break;
            }
            case 2: {
                ((RoomAnimSurfaceUiOverlayController) target).refreshTargets();
                break;
            }
            default: {
                return UiSnapshotOverlayRenderer.a(
                        (UiSnapshotOverlayRenderer) target);
            }
        }
        return true;
    }

}
