package unnamed;

import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainTabStripItem;
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding;

import com.scwang.smartrefresh.layout.header.HeaderLoadingView;

/**
 * Runs one of four unrelated steps on target, chosen by type, applying flag. target must be the
 * class that branch casts to, or a ClassCastException is thrown.
 */
public final class MultiTargetRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final byte type;

    public MultiTargetRunnable(Object obj, boolean flag, byte type) {
        this.type = type;
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.type) {
            case 0:
                // flag is forwarded to the dispatcher's listener unchanged.
                AudioRendererEventListener audioListener = ((AudioRendererEventListener.EventDispatcher) target).b;
                int unusedUtilValue = Util.a;
                audioListener.d(flag);
                return;
            case 1:
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) target;
                // Only a change of flag does anything; repeating the current value returns at
                // once.
                if (camera2CameraControl.a != flag) {
                    camera2CameraControl.a = flag;
                    if (flag) {
                        if (camera2CameraControl.b) {
                            Camera2CameraControlImpl controlImpl = camera2CameraControl.c;
                            Futures.h(CallbackToFutureAdapter.a(new FutureResolver(controlImpl, (byte) 8))).addListener(new DispatchRunnable(camera2CameraControl, (byte) 12), camera2CameraControl.d);
                            // The guard is cleared after scheduling, so this block runs at most
                            // once until it is set again.
                            camera2CameraControl.b = false;
                            return;
                        }
                        return;
                    }
                    // Turning off fails any held Completer with OperationCanceledException, then
                    // drops it so it is completed only once.
                    CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                    CallbackToFutureAdapter.Completer completer = camera2CameraControl.g;
                    if (completer != null) {
                        completer.c(operationCanceledException);
                        camera2CameraControl.g = null;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                FragmentMainDiscoverBinding fragmentMainDiscoverBinding = (FragmentMainDiscoverBinding) target;
                // The unread dot is left untouched while the pager is on item 2.
                if (fragmentMainDiscoverBinding.viewPager.getCurrentItem() != 2) {
                    MainTabStripItem tabItem = fragmentMainDiscoverBinding.tabLayout.getUnreadTabItem();
                    if (tabItem != null) {
                        tabItem.setUnReadVisible(flag);
                        return;
                    }
                    return;
                }
                return;
            default:
                HeaderLoadingView headerLoadingView = (HeaderLoadingView) target;
                int unusedHeaderValue = HeaderLoadingView.K;
                View view = headerLoadingView.x;
                // Both views must exist. They then take opposite states, one VISIBLE and the other
                // GONE.
                if (view != null && headerLoadingView.y != null) {
                    view.setVisibility(flag ? 0 : 8);
                    headerLoadingView.y.setVisibility(flag ? 8 : 0);
                    return;
                }
                return;
        }
    }
}
