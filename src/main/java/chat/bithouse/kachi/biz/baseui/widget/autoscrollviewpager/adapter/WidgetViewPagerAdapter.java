/*
 * Abstract PagerAdapter type required by AutoScrollViewPager.setAdapter; it adds no members.
 */
package chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.adapter;

import androidx.viewpager.widget.PagerAdapter;

public abstract class WidgetViewPagerAdapter extends PagerAdapter {

}
