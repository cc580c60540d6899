/*
 * Wraps a Kotlin callback in a Runnable whose run step is picked by a byte code fixed at
 * construction. Some codes invoke the callback directly, and some do a side step first. The rest
 * hand the callback to a static method of another class instead of calling it here.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import chat.bithouse.kachi.manager.RoomHeartManager;
import chat.bithouse.kachi.utils.LocationUtils;

import com.midazo.faceunity.FaceUnityBeautyAPIImpl;
import com.opensource.svgaplayer.SVGASurfaceAnimationView;
import com.tencent.qgame.animplayer.AnimSurfaceView;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable2 implements Runnable
{
    public final byte actionType;
    public final Function0 callback;
    
    public CallbackRunnable2(final Function0 callback, final byte b) {
        super();
        this.actionType = b;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // Codes above 11, and negative ones, take the default arm. So 12 is passed to
        // UiSnapshotOverlayRenderer.e, while 11 goes to UiSnapshotOverlayRenderer.b.
        switch (this.actionType) {
            default: {
                UiSnapshotOverlayRenderer.e(this.callback);
                break;
            }
            case 11: {
                UiSnapshotOverlayRenderer.b(this.callback);
                break;
            }
            case 10: {
                SVGASurfaceAnimationView.a(this.callback);
                break;
            }
            case 9: {
                // Touching the singleton makes sure the manager is initialized.
                final RoomHeartManager instance = RoomHeartManager.INSTANCE;
                this.callback.invoke();
                break;
            }
            case 8: {
                this.callback.invoke();
                break;
            }
            case 7: {
                this.callback.invoke();
                break;
            }
            case 6: {
                // Location updates are stopped before the callback runs, so the callback runs with
                // them already removed.
                LocationUtils.removeLocationUpdates();
                this.callback.invoke();
                break;
            }
            case 5: {
                FaceUnityBeautyAPIImpl.c(this.callback);
                break;
            }
            case 4: {
                AnimView.c(this.callback);
                break;
            }
            case 3: {
                AnimSurfaceView.b(this.callback);
                break;
            }
            case 2: {
                this.callback.invoke();
                break;
            }
            case 1: {
                // AndroidViewHolder.L is read before the callback runs; the value itself is not
                // used.
                final int state = AndroidViewHolder.L;
                this.callback.invoke();
                break;
            }
            case 0: {
                this.callback.invoke();
                break;
            }
        }
    }
}
