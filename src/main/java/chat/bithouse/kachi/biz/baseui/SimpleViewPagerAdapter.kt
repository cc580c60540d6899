/*
 * Adapts a list of BasePagerView pages to a classic ViewPager, using each page's position as its
 * key object, with titles from an optional parallel list.
 */
package chat.bithouse.kachi.biz.baseui

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import chat.bithouse.kachi.biz.baseui.views.BasePagerView

/**
 * desc : 基础类 ViewPager 使用的adapter
 */
class SimpleViewPagerAdapter : PagerAdapter() {

    /**
     * Either list may be reassigned or left null; a null pages list gives a count of zero and no
     * views.
     */
    var pages: ArrayList<BasePagerView>? = null
    var titles: List<String>? = null

    private fun getPageView(position: Int): BasePagerView? {
        if (pages != null && position >= 0 && position < pages!!.size) {
            return pages!![position]
        }
        return null
    }

    override fun getCount(): Int {
        return if (pages != null) pages!!.size else 0
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // The key from instantiateItem is the boxed position, so its string form is parsed back to
        // an index to find the page.
        return view === getPageView(any.toString().toInt())
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // An out-of-range position still returns its key, but no view is added to the container.
        val view = getPageView(position) ?: return position
        container.addView(view)
        return position
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        val view = getPageView(position)
        container.removeView(view)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val titles = this.titles
        return if (null != titles && position in titles.indices) titles[position] else ""
    }
}
