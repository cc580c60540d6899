/*
 * Shows a category's sub-categories as swipeable pages under a tab strip, or an empty state when
 * there are none. newInstance puts the category in the arguments, and onViewCreated reads it back,
 * looks up the views and creates an adapter bound to the child fragment manager. If the category has
 * children, setupPages builds one title and one PartySubFragment per child, fills the adapter,
 * attaches it to the pager and then links the tab strip to that pager.
 */
package chat.bithouse.kachi.main.party.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.PartyCategoryPagerSlidingTabStrip
import chat.bithouse.kachi.biz.feed.data.FeedCategoryInfo
import chat.bithouse.kachi.biz.feed.data.FeedCategorySubInfo

class PartyCategoryFragment : BaseFragment() {

    private var tabStrip: PartyCategoryPagerSlidingTabStrip? = null
    private var viewPager: ViewPager? = null

    private var pagerAdapter: BasePagerAdapter? = null
    private var category: FeedCategoryInfo? = null

    companion object {
        const val tag = "PartyCategoryFragment"

        /**
         * The category is held in the arguments Bundle, so an instance the framework recreates
         * carries it too.
         */
        fun newInstance(category: FeedCategoryInfo?): PartyCategoryFragment = PartyCategoryFragment().apply {
            this.arguments = Bundle().apply { putParcelable("category", category) }
        }
    }

    /**
     * Titles and fragments are filled in one loop, so index i of both lists refers to the same
     * child; children [A, B] give titles [A.cat_name, B.cat_name] and pages for A then B.
     */
    private fun setupPages(data: ArrayList<FeedCategorySubInfo>?) {
        if (data == null) return

        val title = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        data.forEach {
            title.add(it.cat_name)
            fragments.add(PartySubFragment().apply { categoryInfo = it; tabType = 1 })
        }

        pagerAdapter?.setTitles(title)
        pagerAdapter?.setFragments(fragments)

        viewPager?.adapter = pagerAdapter

        // The strip is linked after the filled adapter is set on the pager, so it is attached to a
        // pager that already has its pages.
        tabStrip?.setViewPager(viewPager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.q7, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        category = arguments?.getParcelable("category")
        setupContainer(findView(R.id.g6) as ViewGroup)

        tabStrip = findView(R.id.rF) as PartyCategoryPagerSlidingTabStrip
        viewPager = findView(R.id.ta0) as ViewPager

        // childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = BasePagerAdapter(childFragmentManager)

        // A null category, null children and an empty list all take the empty-state branch.
        if (!category?.children.isNullOrEmpty()) {
            setupPages(category?.children)
        } else loadingManager?.showEmpty()
    }

}
