package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * Follows a pager's scroll state, so a page swipe can be told apart from a settled page and be
 * ended at once.
 */
class PageSyncHelper(val viewPager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE

    init {
        viewPager.registerOnPageChangeCallback(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    fun isSettling(): Boolean = scrollState != ViewPager2.SCROLL_STATE_IDLE

    /**
     * Ends a running swipe on the current page; force also ends a drag the user still holds.
     */
    fun stop(force: Boolean) {
        if (scrollState == ViewPager2.SCROLL_STATE_SETTLING || (force && isSettling())) {
            viewPager.setCurrentItem(viewPager.currentItem, false)
        }
    }

    fun release() = viewPager.unregisterOnPageChangeCallback(this)
}
