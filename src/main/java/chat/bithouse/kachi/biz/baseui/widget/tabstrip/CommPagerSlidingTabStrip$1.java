package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.view.ViewTreeObserver;

class CommPagerSlidingTabStrip$1 implements ViewTreeObserver.OnGlobalLayoutListener {
   public final CommPagerSlidingTabStrip strip;

   public CommPagerSlidingTabStrip$1(CommPagerSlidingTabStrip strip) {
      this.strip = strip;
   }

   // Scrolls to the pager's current item once, after the first layout pass.
   @Override
   public final void onGlobalLayout() {
      // Removed first so later layout passes, including those caused by the scroll below, do not
      // run it again.
      this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);

      CommPagerSlidingTabStrip strip = this.strip;
      // The pager may already be on a page other than the first.
      strip.currentPosition = strip.viewPager.getCurrentItem();
      strip.scrollToChild(strip.currentPosition, 0);
   }
}
