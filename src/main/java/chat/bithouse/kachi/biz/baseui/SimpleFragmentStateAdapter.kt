/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager2 and gives
 * MainPagerSlidingTabStrip tab titles from a parallel list.
 */
package chat.bithouse.kachi.biz.baseui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip

/**
 * function: base FragmentStateAdapter
 */
class SimpleFragmentStateAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentStateAdapter(fragment), MainPagerSlidingTabStrip.PageTitleProvider {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The titles list is indexed by the same position as fragments, so it needs at least
     * fragments.size entries or this throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
