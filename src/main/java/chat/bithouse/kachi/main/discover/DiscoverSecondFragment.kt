/*
 * Shows a discover page with an optional banner above a row of tabs, each tab being one page of a
 * ViewPager2 backed by a fragment list held here. On view creation the fixed pages are built, then
 * the view model's banner result picks between the banner layout and the sticky tab row, and each
 * emitted tab list appends more tabs and pages. Two tab rows, llTab and llTabStick, are kept in
 * step: a tap in either calls selectTab, which restyles both rows and moves the pager.
 * AppBarLayout offsets set the tab colours and are passed on to a parent IScrollVertically, while
 * refresh, load-more and scroll queries go to the current page.
 */
package chat.bithouse.kachi.main.discover

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.observerUntilDestroyedScope
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.click
import chat.bithouse.kachi.biz.base.utils.dp
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.databinding.FragmentMainDiscoverSecondBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.discover.adapter.DiscoverUserBannerAdapter
import chat.bithouse.kachi.main.discover.bean.BannerBean
import chat.bithouse.kachi.main.discover.bean.UserListTabBean
import chat.bithouse.kachi.main.discover.vm.UserListViewModel
import chat.bithouse.kachi.main.verticall.ICanScrollVertically
import chat.bithouse.kachi.main.verticall.IScrollVertically
import com.google.android.material.appbar.AppBarLayout

//已废弃
@Deprecated("no use ")
class DiscoverSecondFragment : BaseFragment(), ICanScrollVertically, IRefresh,
    IScrollVertically {
    /**
     * Nulled in onDestroyView; methods read it through "binding ?: return", so calls that arrive
     * after the view is gone do nothing.
     */
    private var binding: FragmentMainDiscoverSecondBinding? = null
    private var viewModel: UserListViewModel? = null
    /**
     * The same list object is handed to ViewPagerAdapter, so pages appended in addTabs appear once
     * the adapter is notified; a page's index here is its pager position.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainDiscoverSecondBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is no longer referenced.
        binding = null
    }

    private var viewPagerAdapter: ViewPagerAdapter? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the page-count check inside keeps it from asking again once tabs
        // were appended.
        loadTabsIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this)[UserListViewModel::class.java]

        initView()
        initPageData()
    }

    private fun initPageData() {
        //观测banner
        viewModel?.bannerEventAlias?.observe(viewLifecycleOwner) { res ->
            if (res.isSuccess) {
                // Null results and non-BannerBean items are dropped; an empty list makes
                // handleBanners fall back to the sticky tabs.
                val banners = res.getOrNull()?.filterIsInstance<BannerBean>() ?: emptyList()
                handleBanners(banners)
            }
            // Checked separately from success, so a failed load hides the banner and shows the
            // sticky row.
            if (res.exceptionOrNull() != null) {
                //固定列表
                showStickyTabs()
            }
        }
        viewModel?.loadBanner()

        // Each tab list emitted by userTabFlow goes to addTabs, which returns early once more than
        // two pages exist.
        observerUntilDestroyedScope({
            //观测Tabs
            viewModel?.userTabFlow?.collect {
                addTabs(it)
            }
        })
    }

    private fun loadTabsIfNeeded() {
        val isMoreThanFive = BizUtils.isExtraTabEnabled()
        // With the check passing there are two fixed pages, so fewer than 3 pages means no tabs
        // were appended yet; after one append later resumes skip the request.
        if (isMoreThanFive && fragments.size < 3) {
            viewModel?.loadUserTab()
        }
    }

    private fun initView() {
        val b = binding ?: return

        // The fragment and this list outlive the view, so without clearing a recreated view would
        // add the fixed pages again.
        fragments.clear()
        //添加固定Tab
        fragments.add(
            UserListFragment(2)
        )
        // The second fixed page and both of its labels exist only when this check passes;
        // otherwise there is one page and the labels are hidden.
        val isMoreThanFive = BizUtils.isExtraTabEnabled()
        if (isMoreThanFive) {
            fragments.add(
                UserListFragment(3)
            )
            b.tvTab2.visibility = View.VISIBLE
            b.tvTab2Stick.visibility = View.VISIBLE
        } else {
            b.tvTab2.visibility = View.GONE
            b.tvTab2Stick.visibility = View.GONE
        }
        val adapter = ViewPagerAdapter(this, fragments)
        viewPagerAdapter = adapter
        b.viewPager2.adapter = adapter
        // A limit equal to the page count keeps every page created while swiping.
        b.viewPager2.offscreenPageLimit = fragments.size
        b.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A swipe already moved the pager, so only tab styles are updated and setCurrentItem
            // is not called back.
            override fun onPageSelected(position: Int) {
                selectTab(position, false)
            }
        })
        // Example with range 300: offset -300 is collapsed, 0 is expanded, -120 is in between and
        // reports scrollable with the expanded colour; with range 0 an offset of 0 matches the
        // first branch and counts as collapsed.
        b.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val totalScrollRange = b.appBarLayout.totalScrollRange
            if (kotlin.math.abs(verticalOffset) == totalScrollRange) {
                // 折叠状态
                setScrollVertically(true)
                updateTabBackground(true)
            } else if (verticalOffset == 0) {
                // 展开状态
                setScrollVertically(false)
                updateTabBackground(false)
            } else {
                // 中间滚动
                setScrollVertically(true)
                updateTabBackground(false)
            }
        })

        // Labels in both rows map to the same index, keeping the rows in step.
        b.tvTab1.click {
            selectTab(0)
        }
        b.tvTab1Stick.click {
            selectTab(0)
        }
        b.tvTab2.click {
            selectTab(1)
        }
        b.tvTab2Stick.click {
            selectTab(1)
        }

        selectTab(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addTabs(tabData: UserListTabBean) {
        // A null list counts as empty and changes nothing.
        val list = tabData.list ?: emptyList()
        val b = binding ?: return
        if (list.isEmpty()) {
            return
        }
        // Once more than two pages exist a later emission does not append another set.
        if (fragments.size > 2) {
            return
        }
        // Each item adds one label to each row and one page; item index 1, for example, selects
        // position 3.
        list.forEachIndexed { index, tabBean ->
            LayoutInflater.from(context)
                .inflate(R.layout.item_discover_tab, b.llTab, false)
                .apply {
                    (this as? AppCompatTextView)?.text = tabBean.name
                    // Inflated without attaching and added here; a view that is not an
                    // AppCompatTextView is still added but gets no name.
                    b.llTab.addView(this)
                    this.click {
                        //每一个添加的tab的下标
                        selectTab(index + 2)
                        // Both rows log the same event on tap.
                        EventAgentWrapper.onEvent("video_tab_click")
                    }
                }
            LayoutInflater.from(context)
                .inflate(R.layout.item_discover_tab, b.llTabStick, false)
                .apply {
                    (this as? AppCompatTextView)?.text = tabBean.name
                    b.llTabStick.addView(this)
                    this.click {
                        selectTab(index + 2)
                        EventAgentWrapper.onEvent("video_tab_click")
                    }
                }

            // The page is built from the tab's code, in the same order as its labels.
            fragments.add(UserListFragment(4, tabBean.code))
        }
        // The adapter is told of the new pages, and the offscreen limit is raised to the new
        // count.
        viewPagerAdapter?.notifyDataSetChanged()
        b.viewPager2.offscreenPageLimit = fragments.size
    }

    private fun showBannerTabs() {
        val b = binding ?: return
        b.cardBanner.visibility = View.VISIBLE
        b.llTab.visibility = View.VISIBLE
        b.llTabStick.visibility = View.GONE
        (b.viewPager2.layoutParams as CoordinatorLayout.LayoutParams).topMargin = 0.dp
        // Assigning the params back makes the view lay out again with the changed margin.
        b.viewPager2.layoutParams = b.viewPager2.layoutParams
    }

    private fun showStickyTabs() {
        val b = binding ?: return
        b.cardBanner.visibility = View.GONE
        b.llTab.visibility = View.GONE
        b.llTabStick.visibility = View.VISIBLE
        (b.viewPager2.layoutParams as CoordinatorLayout.LayoutParams).topMargin = 40.dp
        b.viewPager2.layoutParams = b.viewPager2.layoutParams
    }

    private fun handleBanners(banners: List<BannerBean>) {
        // No banners means the sticky layout, the same as a failed load.
        if (banners.isEmpty()) {
            showStickyTabs()
            return
        }
        val b = binding ?: return
        showBannerTabs()
        val banner = b.banner

        val normalColor = ContextCompat.getColor(banner.context, R.color.banner_indicator_normal)
        val selectedColor = ContextCompat.getColor(banner.context, R.color.banner_indicator_selected)

        banner.setAdapter(DiscoverUserBannerAdapter())
        // The banner gets the view's lifecycle, not the fragment's.
        banner.setLifecycleRegistry(viewLifecycleOwner.lifecycle)
        banner.setIndicatorStyle(3)
        banner.setIndicatorSliderGap(8.dp)
        banner.setIndicatorSliderWidth(8.dp)
        banner.setInterval(800)
        banner.setIndicatorSliderColor(normalColor, selectedColor)
        banner.setIndicatorMargin(0, 0, 0, 4.dp)
        // Position indexes the same list passed to create, so the jump data matches the clicked
        // image.
        banner.setOnPageClickListener { position ->
            GlobalDispatchManager.dispatchUri(null, banners[position].jumpData)
        }
        banner.create(banners.map { it.image })
    }

    /**
     * Resolved on every access; null when the fragment has no context.
     */
    private val normalTypeface: Typeface?
        get() {
            val context = context ?: return null
            return ResourcesCompat.getFont(context, R.font.tab_normal)
        }

    private val selectedTypeface: Typeface?
        get() {
            val context = context ?: return null
            return ResourcesCompat.getFont(context, R.font.tab_selected)
        }

    // 非选中状态字体颜色
    private val normalTextColor: Int?
        get() {
            val context = context ?: return null
            return ContextCompat.getColor(context, R.color.tab_text_normal)
        }

    // 选中状态字体颜色
    private val selectedTextColor: Int?
        get() {
            val context = context ?: return null
            return ContextCompat.getColor(context, R.color.tab_text_selected)
        }

    /**
     * Colours only llTab; applyScrollState colours llTabStick.
     */
    private fun updateTabBackground(isSticky: Boolean) {
        val b = binding ?: return
        val context = context ?: return
        val color = if (isSticky) {
            ContextCompat.getColor(context, R.color.tab_bg_collapsed)
        } else {
            ContextCompat.getColor(context, R.color.tab_bg_expanded)
        }
        b.llTab.setBackgroundColor(color)
    }

    private fun applySelectedStyle(tab: AppCompatTextView) {
        // dp values are already pixels, hence COMPLEX_UNIT_PX; selected text is 17dp against 16dp
        // for normal.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17.dp.toFloat())
        tab.setTypeface(selectedTypeface)
        selectedTextColor?.let { tab.setTextColor(it) }
    }

    private fun applyNormalStyle(tab: AppCompatTextView) {
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dp.toFloat())
        tab.setTypeface(normalTypeface)
        normalTextColor?.let { tab.setTextColor(it) }
    }

    /**
     * Restyles both rows by child position, then smooth-scrolls the pager unless needSelectVP is
     * false.
     */
    private fun selectTab(index: Int, needSelectVP: Boolean = true) {
        val b = binding ?: return
        val count = b.llTab.childCount
        for (i in 0 until count) {
            val tab = b.llTab.getChildAt(i) as? AppCompatTextView ?: return
            if (index == i) {
                applySelectedStyle(tab)
            } else {
                applyNormalStyle(tab)
            }
        }
        val count2 = b.llTabStick.childCount
        for (i in 0 until count2) {
            val tab = b.llTabStick.getChildAt(i) as? AppCompatTextView ?: return
            if (index == i) {
                applySelectedStyle(tab)
            } else {
                applyNormalStyle(tab)
            }
        }
        if (needSelectVP) {
            b.viewPager2.setCurrentItem(index, true)
        }
    }

    /**
     * Returns the held instances rather than building new ones, so pages keep the state kept in
     * this list.
     */
    class ViewPagerAdapter(
        fragment: Fragment,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * The current page decides; false when the view is gone or the page is not
     * ICanScrollVertically.
     */
    override fun canScrollVertically(): Boolean {
        val b = binding ?: return false
        val tabIndex = b.viewPager2.currentItem
        val item = fragments[tabIndex]
        return if (item is ICanScrollVertically) {
            item.canScrollVertically()
        } else {
            false
        }
    }

    //多级刷新
    override fun onRefresh() {
        val b = binding ?: return
        val tabIndex = b.viewPager2.currentItem
        // getOrNull makes a position outside the list a no-op.
        val item = fragments.getOrNull(tabIndex)
        if (item is IRefresh) {
            item.onRefresh()
        }
    }

    override fun onLoadMore() {
        val b = binding ?: return
        (fragments.getOrNull(b.viewPager2.currentItem) as? IRefresh)?.onLoadMore()
    }

    override fun setScrollVertically(canScroll: Boolean) {
        applyScrollState(canScroll)
    }

    /**
     * Colours the sticky row, then forwards the flag to the parent when it implements
     * IScrollVertically.
     */
    private fun applyScrollState(canScroll: Boolean) {
        //设置吸顶tab背景色
        binding?.apply {
            val temp = context ?: return
            if (canScroll) {
                llTabStick.setBackgroundColor(ContextCompat.getColor(temp, R.color.tab_bg_collapsed))
            } else {
                llTabStick.setBackgroundColor(ContextCompat.getColor(temp, R.color.tab_bg_expanded))
            }
        }
        val parentFragment = parentFragment as? IScrollVertically
        parentFragment?.setScrollVertically(canScroll)
    }

    /**
     * Refreshes every page that supports it, not just the current one.
     */
    fun refreshAll() {
        fragments.forEach {
            if (it is IRefresh) {
                it.onRefresh()
            }
        }
    }

    override fun reloadData() {
        // Reloads only the banner; the result reaches the observer set up in initPageData.
        viewModel?.loadBanner()
    }

    companion object {
        fun newInstance(): DiscoverSecondFragment {
            return DiscoverSecondFragment()
        }
    }
}
