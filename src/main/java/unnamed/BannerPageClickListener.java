package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import chat.bithouse.kachi.dispatch.GlobalDispatchManager;
import chat.bithouse.kachi.main.discover.bean.BannerBean;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.util.List;

/**
 * One object serves three callbacks, and mode only matters in invoke. The EventTime constructor
 * always sets mode 0 and keeps no time.
 */
public final class BannerPageClickListener implements
        ListenerSet.Event,
        BannerViewPager.OnPageClickListener,
        FileDownloadTask.Callback {

    public final byte mode;
    public final List banners;

    public BannerPageClickListener(List banners, byte mode) {
        this.mode = mode;
        this.banners = banners;
    }

    public BannerPageClickListener(AnalyticsListener.EventTime time, List banners) {
        this.mode = 0;
        this.banners = banners;
    }

    @Override
    public void i(int index) {
        List banners = this.banners;

        BannerBean bannerBean = (BannerBean) banners.get(index);
        String jumpData = bannerBean.getJumpData();

        GlobalDispatchManager.dispatchUri(null, jumpData);
    }

    @Override
    public void invoke(Object listener) {
        byte mode = this.mode;
        List banners = this.banners;

        // Mode 0 only casts the listener to AnalyticsListener and does nothing else. Other modes
        // pass the banners list to the player listener's e.
        switch (mode) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                break;

            default:
                Player.Listener playerListener = (Player.Listener) listener;
                playerListener.e(banners);
                break;
        }
    }

    @Override
    public void onComplete(File file) {
        ModelManager.TaskHandler.Companion companion = null;
        List banners = this.banners;

        companion.a(banners, file);
    }
}
