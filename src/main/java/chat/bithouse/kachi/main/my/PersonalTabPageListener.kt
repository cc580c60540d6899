/*
 * Sends an analytics event each time the profile pager settles on a page. Scroll progress and
 * scroll state callbacks are ignored.
 */
package chat.bithouse.kachi.main.my

import androidx.viewpager.widget.ViewPager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

class PersonalTabPageListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Only page 0 sends the post event. Every other index, including pages added later, sends
        // the information event.
        EventAgentWrapper.track(if (position == 0) "personal_post_click" else "personal_infomation_click")
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
