package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

class CommPagerSlidingTabStrip$2 implements View.OnClickListener {
   public final CommPagerSlidingTabStrip strip;
   public final int position;

   /**
    * Each tab captures its own position when it is built.
    */
   public CommPagerSlidingTabStrip$2(CommPagerSlidingTabStrip strip, int position) {
      this.strip = strip;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      TrackInstrument.trackViewOnClick(view);
      // Tab styling follows from the pager's page-change callbacks, not from this click.
      this.strip.viewPager.setCurrentItem(this.position);
   }
}
