/*
 * Runs a home discovery screen: a ViewPager2 of user-list pages with tabs, a banner carousel and
 * server announcements that slide in over the content. onViewCreated gets the view models, starts
 * observing banner results and the user tab flow, then builds the first tabs and registers for
 * announcements. The titles and fragments lists are shared by the adapter, the tab flow collector
 * and the refresh calls. pendingVideoTab holds a jump to the third page until that page exists.
 * The announcement listener is added while the fragment is visible and resumed, and removed on
 * pause, hide or destroy.
 */
package chat.bithouse.kachi.main.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.announcement.AnnouncementGrade
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.announcement.IAnnouncementListener
import chat.bithouse.kachi.biz.base.announcement.ServerAnnouncementManager
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig.Dynamic
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.launchSafely
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dp2
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.baseui.kt.setOffscreenPageLimitWhenIdle
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementSource
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.discover.adapter.DiscoverUserBannerAdapter
import chat.bithouse.kachi.main.discover.vm.UserListViewModel
import chat.bithouse.kachi.main.search.SearchActivity
import chat.bithouse.kachi.main.verticall.ICanScrollVertically
import chat.bithouse.kachi.main.verticall.IScrollVertically
import chat.bithouse.kachi.main.vm.MainVM
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import unnamed.BannerPageClickListener
import unnamed.CommonUtils

/**
 * Description: 首页
 */
class DiscoverFragment : BaseFragment(), IRefresh, IScrollVertically {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every callback reads it through a null
     * check.
     */
    private var binding: FragmentMainDiscoverBinding? = null
    private var userListViewModel:UserListViewModel? = null
    private var mainVM : MainVM? = null
    /**
     * Set only by a forced scrollToVideoTab that comes before there are three pages; the tab flow
     * collector clears it and replays the jump.
     */
    private var pendingVideoTab: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainDiscoverBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Parallel to fragments: index i in both lists describes the same page. Appending to both and
     * then calling notifyDataSetChanged keeps the tabs and the pages in step.
     */
    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // A page counts as vertically scrollable only when it implements ICanScrollVertically
            // and reports true. Any other page, or an index with no page, passes false and shows
            // the big header image.
            setScrollVertically(fragments.getOrNull(position) is ICanScrollVertically && (fragments.getOrNull(
                position
            ) as? ICanScrollVertically)?.canScrollVertically() ?: false)

            /** 事件埋点*/
            if (position == 2) {
                EventAgentWrapper.track(key = "video_tab_click")
            }
            // Tracking is keyed by page index, not by the kind of page at that index.
            if (position == 0) {
                EventAgentWrapper.track(key = "find_recomand_expo")
            }
            when (position) {
                0 -> EventAgentWrapper.track(
                    key = "first_tab_click",
                    props = *arrayOf("tab_name" to "Discover_Recommend")
                )
                1 -> EventAgentWrapper.track(
                    key = "first_tab_click",
                    props = *arrayOf("tab_name" to "Discover_Newbie")
                )
                2 -> EventAgentWrapper.track(
                    key = "first_tab_click",
                    props = *arrayOf("tab_name" to "Discover_Video")
                )
                else -> {}
            }

        }
    }

    private var adapter: SimpleFragmentStateAdapter? = null

    /**
     * Description: fragment 销毁时，注销监听
     *
     */
    override fun onDestroyView() {
        // The callback is unregistered and the adapter detached before super. Nulling adapter lets
        // initTabs build the tabs again for the next view, because initTabs does nothing while
        // adapter is set.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.viewPager?.adapter = null
        adapter = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Description: 隐藏回来时，重新注册显示
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding drops the listener and lowers the grade; showing registers it again and may ask
        // for more tabs.
        registerAnnouncement(!hidden)
    }

    private var isFirstShow = true

    private val announcementListener = object : IAnnouncementListener {
        // The call suspends until the announcement has played and been removed, plus a 500 ms
        // pause.
        override suspend fun onAnnouncement(message: AnnouncementMessage) {
            displayAnnouncement(message)
        }
    }

    /**
     * Description: 展示分发公告
     */
    private suspend fun displayAnnouncement(message: AnnouncementMessage) {
        // A missing context, announcement view, binding or container ends the call before the
        // exposure event, so nothing is shown or tracked.
        val context = context ?: return
        val announcementView = AnnouncementUtils.createAnnouncementView(
            context = context,
            message = message,
            source = AnnouncementSource.Chat()
        ) sp@{
            it.clickEventAgentWrapper(source = "1")
        } ?: return
        val pb = binding ?: return
        // 添加到root container
        val container = pb.flContent ?: return
        message.eventAgentWrapper(source = "1") // 曝光事件
        AnnouncementUtils.slideInView(container, announcementView)//开始自动飞入
        // playTime is passed to delay as milliseconds. For example, 3000 keeps the view in for 3
        // s, then the removal animation starts and the call waits another 500 ms.
        delay(message.playTime.toLong())
        AnnouncementUtils.removeViewWithObjectAnimator(announcementView, container)
        delay(500)
    }

    /**
     * Needs at least three pages. With fewer, force=true stores a pending jump and force=false
     * drops the request.
     */
    fun scrollToVideoTab(force: Boolean) {

        if (fragments.size < 3) {
            if (force) {
                this.pendingVideoTab = true
            }
            return
        }

        (binding ?: return).apply {

            viewPager.setCurrentItem(2)
            // The posted runnable compares the captured binding with the current one by identity.
            // If the view is destroyed or recreated within the 500 ms, it leaves that view alone.
            val bp = binding ?: return
            tabLayout.postDelayed({
                if (bp !== binding) {
                    return@postDelayed
                }
                bp.tabLayout.findViewById<View>(R.id.red_dot)?.visibility = View.GONE
            }, 500)
        }
    }

    /**
     * The placeholder and card are made visible only if the card is hidden. The load result then
     * arrives through the bannerEventAlias observer, which hides the placeholder or the card.
     */
    fun showBanner(){
        binding?.apply {
            if (cardBanner.visibility != View.VISIBLE){
                bannerPlaceholder.visibility = View.VISIBLE
                cardBanner.visibility = View.VISIBLE
            }
        }
        userListViewModel?.loadBanner()
    }

    // 初始化tab等
    private fun initTabs() {
        val binding = binding ?: return

        // Runs only while the fragment is added and its view is this binding's root. A non-null
        // adapter means the tabs are already built, so onRefreshTabs does nothing until
        // onDestroyView clears it.
        if (!isAdded || view != binding.root) {
            return
        }

        if (adapter != null) {
            return
        }

        fragments.clear()
        titles.clear()
        titles.add(StringUtils.getString(R.string.shouye_biaoti_tuijian))
        // The first page is always UserListFragment(2). Male users get a second page,
        // UserListFragment(3), before any pages from the tab flow.
        fragments.add(UserListFragment(2))
        if (BizUtils.isMale()) {
            titles.add(StringUtils.getString(R.string.shouye_xinren_biaoti))
            fragments.add(UserListFragment(3))
        }

        adapter = SimpleFragmentStateAdapter(this, fragments, titles)

        // Unregistering first keeps the callback from being added twice to the same ViewPager2.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.tabLayout.setOnTabClickListener {
            if (it.toInt() == 2) {
                EventAgentWrapper.track(key = "stream_tab_click")
            }
        }
        /** 保证视频首页 缓存到定义个数*/
        binding.viewPager.setOffscreenPageLimitWhenIdle(fragments.size)
        // Exceptions from selecting the first page are ignored, and in that case the first-tab
        // event is not tracked.
        try {
            binding.viewPager.setCurrentItem(0, false)
            /** 事件埋点*/
            EventAgentWrapper.track(
                key = "first_tab_click",
                props = *arrayOf("tab_name" to "Discover_Recommend")
            )
        } catch (e: Exception) {
        }
    }

    private fun registerAnnouncement(shouldRegister: Boolean) {
        if (shouldRegister) {
            // Male users with fewer than three pages ask for the extra tabs every time the screen
            // becomes visible. The collector appends the results only while there are two or fewer
            // pages.
            if (BizUtils.isMale() && fragments.size < 3) {
                userListViewModel?.loadUserTab()
            }
        }
        val announcementGrade = AnnouncementGrade.LEVE_HOME
        val listener = this.announcementListener

        if (shouldRegister) {
            //进入首页后，可以开始播放公告了
            ServerAnnouncementManager.getInstance()
                .changeGrade(newChange = announcementGrade, oldChange = announcementGrade)
            //注册，来一条播一条
            ServerAnnouncementManager.getInstance().removeListener(listener)
            ServerAnnouncementManager.getInstance().listeners.add(listener)
        } else {
            //退出首页后，不播放公告  等级直接掉到最低
            ServerAnnouncementManager.getInstance()
                .changeGrade(
                    newChange = AnnouncementGrade.LEVE_0,
                    oldChange = announcementGrade
                )
            ServerAnnouncementManager.getInstance().removeListener(listener)
        }

    }

    fun onRefreshTabs() {
        initTabs()
    }

    /**
     * Only the page currently selected is refreshed, while onLoadMore below forwards to every
     * page.
     */
    override fun onRefresh() {
        binding?.apply {
            val item = fragments.getOrNull(viewPager.currentItem)
            (item as? IRefresh)?.onRefresh()
        }
    }

    /**
     * Description: 加载更多
     */
    override fun onLoadMore() {
        fragments.forEach {
            (it as? IRefresh)?.onLoadMore()
        }
    }


    /**
     * Exactly one of the two header images is shown: small while the current page can scroll
     * vertically, big otherwise.
     */
    override fun setScrollVertically(scrollVertically: Boolean) {
        binding?.apply {
            if (scrollVertically) {
                ivSmallImage.visibility = View.VISIBLE
                ivBigImage.visibility = View.GONE
            } else {
                ivSmallImage.visibility = View.GONE
                ivBigImage.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UserListViewModel is scoped to this fragment. MainVM is taken from CommonUtils with the
        // hosting activity and stays null without one.
        userListViewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
        activity?.let { CommonUtils.getViewModel(it, MainVM::class.java) }?.also {
            mainVM = it
        }
        binding?.apply {
            /** 适配 刘海屏*/
            val param = vTopPlaceholder?.layoutParams
            // The top placeholder is sized to the status bar height so that content starts below
            // it.
            param?.height = ImmersionBar.getStatusBarHeight(this@DiscoverFragment)
            vTopPlaceholder?.layoutParams = param
            searchIV?.setVisible(true)
            bannerPlaceholder?.setBackgroundColor(BizUtils.app.pickColorByIndex(0))
            ivDynamicPost.setSingleClickListener {
                Dynamic.openDynamicPost(activity, requestCode = 101, source = 1)
            }
            searchIV?.setSingleClickListener {
                EventAgentWrapper.track(key = "search_entrance_click")
                SearchActivity.start(context)
            }
        }

        // A failed, null or empty result hides the banner card. A non-empty result sets up the
        // banner again: a new adapter and lifecycle observer each time, 8 dp indicator gap and
        // width, 4 dp radius, an 800 interval. It then hides the placeholder.
        userListViewModel?.bannerEventAlias?.observe(viewLifecycleOwner) resultLoop@{
            val sources = it.getOrNull()
            if (sources.isNullOrEmpty()) {
                binding?.apply {
                    cardBanner?.visibility = View.GONE
                }
                return@resultLoop
            }
            binding?.apply{
                cardBanner?.visibility = View.VISIBLE
                banner.setAdapter(DiscoverUserBannerAdapter())
                viewLifecycleOwner.lifecycle.addObserver(banner)
                banner.setLifecycleRegistry(viewLifecycleOwner.lifecycle)
                banner.setIndicatorStyle(3)
                val smallMargin = 8.dp2
                banner.setIndicatorSliderGap(smallMargin)
                val radius = 8.dp2
                banner.setIndicatorSliderWidth(radius)
                banner.setInterval(800)
                val normalColor = banner.context.getColor(R.color.color_f0f5f5_alpha70)
                val checkedColor = banner.context.getColor(R.color.color_f0f5f5)
                banner.setIndicatorSliderColor(normalColor, checkedColor)
                banner.setIndicatorSliderRadius(4.dp2)
                val mCallback = BannerPageClickListener(sources, 0)
                banner.setOnPageClickListener(mCallback)
                banner.create(sources)
                bannerPlaceholder.visibility = View.GONE
            }
        }
        userListViewModel?.loadBanner()
        launchSafely({
            userListViewModel?.userTabFlow?.collect { bean ->
                val list = bean.list ?: emptyList()
                val binding = binding
                if (binding != null && list.isNotEmpty()) {
                    // With more than two pages, the list is not added again and only a pending
                    // jump is replayed. Otherwise each tab is appended as UserListFragment(4,
                    // code), using an empty title when the name is null. For example, a male user
                    // with 2 pages who receives 2 tabs ends with 4 pages, and the first received
                    // tab is at index 2.
                    if (fragments.size > 2) {
                        if (pendingVideoTab) {
                            pendingVideoTab = false
                            scrollToVideoTab(false)
                        }
                    } else {
                        for (tab in list) {
                            titles.add(tab.name ?: "")
                            fragments.add(UserListFragment(4, tab.code))
                        }
                        adapter?.notifyDataSetChanged()
                        binding.viewPager.setOffscreenPageLimitWhenIdle(fragments.size)
                        if (pendingVideoTab) {
                            pendingVideoTab = false
                            scrollToVideoTab(false)
                        }
                    }
                }
            }
        }, null)
        // The room guide channel is collected only while the view is at least resumed, and each
        // emission asks MainVM to display the guide.
        launch(Lifecycle.State.RESUMED) {
            mainVM?.roomGuideChannelFlow?.collect {
                mainVM?.requestDisplayRoomGuide()
            }
        }
        // Tabs are built after the observers and collectors are started, so tabs that arrive later
        // find the adapter in place.
        initTabs()
        registerAnnouncement(shouldRegister = true)
        viewLifecycleOwner.lifecycle.addObserver(object:DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                // Also removes the listener when the view is destroyed, even if the fragment was
                // hidden and onPause has not removed it.
                ServerAnnouncementManager.getInstance().removeListener(announcementListener)
            }

            // Pausing drops the listener and lowers the grade. Registration comes back on
            // resume while visible, through onHiddenChanged or a new view.
            override fun onPause(owner: LifecycleOwner) {
                // Pausing drops the listener and lowers the grade. Registration comes back on
                // resume while visible, through onHiddenChanged or a new view.
                registerAnnouncement(shouldRegister = false)
            }

            override fun onResume(owner: LifecycleOwner) {
                if (!isHidden) {
                    registerAnnouncement(shouldRegister = true)
                }
                // Hidden state is read again when the posted block runs, so a fragment hidden in
                // the meantime does not reload the banner.
                view?.post {
                    val scroll = !isHidden
                    if (scroll) {
                        showBanner()
                    }
                }
            }
        })
        // Shows the card and placeholder before any banner result arrives; the observer hides the
        // card if the load returns nothing.
        showBanner()
    }
}
