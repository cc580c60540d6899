/*
 * Handles clicks for one tab: it passes the clicked view to the tracking call, then sets the
 * strip's ViewPager to this tab's fixed index, and the pager's change callbacks then update the
 * strip.
 */
package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

class TabClickListener implements View.OnClickListener
{
    private final int position;
    private final RoomManagerPagerSlidingTabStrip strip;
    
    TabClickListener(final RoomManagerPagerSlidingTabStrip pagerSlidingTabStrip, final int position) {
        this.strip = pagerSlidingTabStrip;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View v) {
        TrackInstrument.trackViewOnClick(v);
        strip.viewPager.setCurrentItem(position);
    }
}
