/*
 * Click handler for a banner carousel. It maps the clicked page index to a BannerBean in the list
 * held since construction and passes that banner's jump data to the global dispatcher.
 */
package unnamed;

import chat.bithouse.kachi.dispatch.GlobalDispatchManager;
import chat.bithouse.kachi.main.discover.bean.BannerBean;

import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

/**
 * Opens the jump data of the banner clicked. mode is kept but not read.
 */
public final class BannerPageClickListener implements BannerViewPager.OnPageClickListener {

    public final byte mode;
    public final List banners;

    public BannerPageClickListener(List banners, byte mode) {
        this.mode = mode;
        this.banners = banners;
    }

    @Override
    public void onPageClick(int index) {
        List banners = this.banners;

        // The page index is used directly as the list position, so it must be within the list's
        // bounds or get throws.
        BannerBean bannerBean = (BannerBean) banners.get(index);
        String jumpData = bannerBean.getJumpData();

        GlobalDispatchManager.INSTANCE.dispatchUri(null, jumpData);
    }
}
