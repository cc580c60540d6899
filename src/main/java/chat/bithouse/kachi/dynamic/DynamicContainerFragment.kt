/*
 * Hosts a ViewPager of dynamics pages and, around it, a video-upload status bar, a red dot on the
 * tab at position 2 and sliding server announcement banners. The view is built in onCreateView,
 * wired up in onViewCreated and torn down in onDestroyView, which clears binding, so every UI step
 * goes through the nullable binding and does nothing once the view is gone. Refresh requests come
 * from EventBus, from a successful upload and from IRefresh callers, and only the page now on show
 * handles them. Announcement listening is turned on when the view is created or the fragment is
 * shown, and turned off on pause or hide; each switch also changes the manager's grade. A failed
 * upload can be retried from a JSON draft kept in preferences under "dynamic_upload_video".
 */
package chat.bithouse.kachi.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.announcement.AnnouncementGrade
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.announcement.IAnnouncementListener
import chat.bithouse.kachi.biz.base.announcement.ServerAnnouncementManager
import chat.bithouse.kachi.biz.base.event.DynamicRefreshEvent
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementSource
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding
import chat.bithouse.kachi.dynamic.bean.DynamicLocalBean
import chat.bithouse.kachi.dynamic.vm.PublishDyVM
import chat.bithouse.kachi.dynamic.vm.UploadVideoState
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.search.SearchActivity
import chat.bithouse.kachi.main.verticall.ICanScrollVertically
import chat.bithouse.kachi.main.verticall.IScrollVertically
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.manager.EventBusManager
import coil.load
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CommonUtils
import unnamed.DynamicContainerTask
import unnamed.MultiTargetRunnable
import unnamed.SwitchRunnable2

class DynamicContainerFragment : BaseFragment(), IRefresh, IScrollVertically {

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that arrive later reach a
     * null binding and skip their UI work.
     */
    @JvmField var binding: FragmentMainDiscoverBinding? = null
    @JvmField var pagerAdapter: SimpleFragmentStateAdapter? = null
    /**
     * Resolved once when the fragment is constructed; their order is meant to match pager
     * positions 0, 1 and 2.
     */
    @JvmField val tabTitles = arrayListOf(
        StringUtils.getString(R.string.dongtai_tuijian_tab),
        StringUtils.getString(R.string.dongtai_zuixin_tab),
        StringUtils.getString(R.string.dongtai_guanzhu_tab)
    )
    /**
     * Indexed by pager position: onRefresh and onPageSelected look pages up by currentItem, so an
     * index that doesn't match its page makes the wrong page react.
     */
    @JvmField internal val fragments = arrayListOf<Fragment>()

    private var publishVm: PublishDyVM? = null
    @JvmField var mainVm: MainVM? = null

    /**
     * Unregistered in onDestroyView, so it does not outlive the pager it listens to.
     */
    @JvmField val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // A page that is missing or doesn't implement ICanScrollVertically counts as false,
            // which shows the big image.
            val scrollItem = fragments.getOrNull(position) as? ICanScrollVertically
            setScrollVertically(scrollItem?.canScrollVertically() ?: false)
            // Position 2 is the page tracked as Dynamics_Follow. Selecting it clears the tab's red
            // dot both on screen and through mainVm.
            if (position == 2) {
                // Read the red dot state before it gets cleared
                val hadUnread = binding?.tabLayout?.tabItem?.unReadVisible == true
                binding?.tabLayout?.tabItem?.unReadVisible = false
                mainVm?.readDynamicFollowRedDot()

                if (hadUnread) {
                    EventAgentWrapper.track("dynamic_message_red_rot_enter_click")
                }
            }
            // Each of the three positions is tracked with its own tab_name. Any other position
            // tracks nothing.
            when (position) {
                0 -> EventAgentWrapper.track(
                    "first_tab_click",
                    "tab_name" to "Dynamics_Recommend"
                )
                1 -> EventAgentWrapper.track(
                    "first_tab_click",
                    "tab_name" to "Dynamics_Latest"
                )
                2 -> EventAgentWrapper.track(
                    "first_tab_click",
                    "tab_name" to "Dynamics_Follow"
                )
            }
        }
    }

    /**
     * The call suspends for the whole time the banner is on screen, which is playTime plus 500 ms.
     */
    private val announcementListener = object : IAnnouncementListener {
        override suspend fun onAnnouncement(message: AnnouncementMessage) {
            displayAnnouncement(message)
        }
    }

    /**
     * Posting defers the task until the pager's message queue runs it. With no view, nothing is
     * posted.
     */
    fun scrollToTop() {
        binding?.viewPager?.post(DynamicContainerTask(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the tab is refreshed while its view is away too.
        if (!EventBusManager.getInstance().eventBus.isRegistered(this)) {
            EventBusManager.getInstance().eventBus.register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().eventBus.unregister(this)
    }

    /** The tab's double tap or a new post: the page on show reloads from the top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DynamicRefreshEvent) {
        // Delivered on the main thread, so the page refresh can touch views directly.
        onRefresh()
    }

    override fun onRefresh() {
        if (fragments.isNotEmpty()) {
            // With no binding the method returns without refreshing. Any exception a page throws
            // while refreshing is swallowed here.
            try {
                (fragments.getOrNull(binding?.viewPager?.currentItem ?: return) as? IRefresh)?.onRefresh()
            } catch (e: Exception) {
            }
        }
    }

    override fun onLoadMore() {
        // Unlike onRefresh, load-more is forwarded to every page, not only the one on show.
        fragments.forEach {
            (it as? IRefresh)?.onLoadMore()
        }
    }

    override fun setScrollVertically(vertical: Boolean) {
        binding?.run {
            // When vertical is true the small image is shown; when false the big image is shown
            // instead.
            if (vertical) {
                ivSmallImage.visibility = View.VISIBLE
                ivBigImage.visibility = View.GONE
            } else {
                ivSmallImage.visibility = View.GONE
                ivBigImage.visibility = View.VISIBLE
            }
        } ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainDiscoverBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching the callback and the adapter first stops the pager from holding page fragments
        // tied to a dead view. binding is cleared last because these lines still read it.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.viewPager?.adapter = null
        pagerAdapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops announcements and showing restarts them, in the same way as pause and view
        // creation.
        setAnnouncementListening(!hidden)
        if (!hidden) {
            if (binding?.tabLayout?.tabItem?.unReadVisible == true) { // 被显示的情况下红点展示时
                EventAgentWrapper.track("red_dot_expo")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity both view models stay null, so upload retry, upload observation and
        // red-dot updates all do nothing.
        activity?.let {
            publishVm = CommonUtils.getViewModel(it, PublishDyVM::class.java)
            mainVm = CommonUtils.getViewModel(it, MainVM::class.java)
        }
        binding?.run {
            cardBanner.isVisible = false
            val layoutParams = vTopPlaceholder.layoutParams
            // Sizing the placeholder to the status bar height pushes the content below the status
            // bar.
            layoutParams?.height = ImmersionBar.getStatusBarHeight(this@DynamicContainerFragment)
            vTopPlaceholder.layoutParams = layoutParams
            searchIV.isVisible = false
            ivDynamicPost.setVisible(true)
            ivDynamicPost.setSingleClickListener {
                RouterConfig.Dynamic.openDynamicPost(activity, 101, 1)
            }
            searchIV.setSingleClickListener {
                SearchActivity.start(context)
            }
            tvUploadFail.setSingleClickListener {
                // The draft is read again at click time, and the upload restarts with its saved
                // fields. The bar starts at 2 percent until the first progress state arrives.
                loadUploadDraft()?.let {
                    val videoCover = it.videoCover
                    val videoPath = it.videoPath
                    val videoDuration = it.videoDuration
                    val description = it.description
                    val videoWith = it.videoWith
                    val videoHeight = it.videoHeight
                    val source = it.source
                    Zlog.write("Dynamic", "startUploadVideo publishVm = $publishVm")
                    publishVm?.uploadVideo(videoCover, videoPath, videoDuration, description, videoWith, videoHeight, source)
                    showUploading(videoCover)
                    showUploadProgress(2, videoCover)
                }
            }
            tvCloseUpload.setSingleClickListener {
                // Removing the draft keeps the failed bar from coming back when the view is next
                // created.
                binding?.clVideoDynamic?.isVisible = false
                PreferenceHelper.remove("dynamic_upload_video")
            }

            // Any stored draft is shown as a failed upload with its cover, so the user can retry
            // or close it.
            loadUploadDraft()?.let {
                showUploading(it.videoCover)
                showUploadFailed(StringUtils.getString(R.string.dongtai_fabu_shibai1))
            }
        }
        binding?.viewPager?.post(DynamicContainerTask(this, 0))

        setAnnouncementListening(true)

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Runs on every resume of the view's lifecycle, posted to the root view.
                this@DynamicContainerFragment.view?.post(DynamicContainerTask(this@DynamicContainerFragment, 1))
            }

            override fun onPause(owner: LifecycleOwner) {
                // Pausing stops announcements. Only onHiddenChanged and onViewCreated turn them
                // back on in this class.
                setAnnouncementListening(false)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Removes the listener whichever listening state was last set.
                ServerAnnouncementManager.getInstance()
                    .removeListener(announcementListener)
            }
        })
        // Observed with viewLifecycleOwner, so states stop arriving once the view is destroyed.
        publishVm?.uploadStateLive?.observe(viewLifecycleOwner) {
            when (it) {
                is UploadVideoState.Progress -> {
                    showUploadProgress(it.percent.toInt(), it.message)
                    // Reaching 100 hides the bar even before the Success state arrives.
                    if (it.percent >= 100) {
                        binding?.clVideoDynamic?.isVisible = false
                    }
                }
                is UploadVideoState.Success -> {
                    binding?.clVideoDynamic?.isVisible = false
                    // Reloads only the page on show, from the top.
                    onRefresh()
                }
                is UploadVideoState.Fail -> {
                    showUploadFailed(StringUtils.getString(R.string.dongtai_fabu_shibai1))
                    showToastMessage(it.message)
                }
            }
        }
        launch {
            mainVm?.dynamicFollowDotFlowView?.collect { result ->
                binding?.run {
                    // Posted to the tab layout so the red-dot change is applied on the UI thread
                    // after layout.
                    tabLayout.post(MultiTargetRunnable(this, result, 2))
                }
            }
        }

        // Collected only while the view is at least RESUMED; collection stops when it falls below
        // that and restarts on the next resume.
        launchWithState(Lifecycle.State.RESUMED) {
            mainVm?.roomGuideChannelFlow?.collect {
                mainVm?.requestDisplayRoomGuide()
            }
        }
        launchWithState(Lifecycle.State.RESUMED) {
            mainVm?.refreshEventsFlow?.collect {
                // Jumps to the emitted page index at once, then posts SwitchRunnable2 to run 500
                // ms later.
                binding?.viewPager?.currentItem = it
                binding?.run {
                    viewPager.postDelayed(SwitchRunnable2(this, this@DynamicContainerFragment, 2), 500)
                }
            }
        }
    }

    fun setAnnouncementListening(isListening: Boolean) {
        if (isListening) {
            ServerAnnouncementManager.getInstance().changeGrade(AnnouncementGrade.LEVE_HOME, AnnouncementGrade.LEVE_HOME)
            // Removing before adding keeps the listener from appearing twice in the list when
            // listening is switched on again.
            ServerAnnouncementManager.getInstance().removeListener(announcementListener)
            ServerAnnouncementManager.getInstance().listeners.add(announcementListener)
        } else {
            ServerAnnouncementManager.getInstance().changeGrade(AnnouncementGrade.LEVE_0, AnnouncementGrade.LEVE_HOME)
            ServerAnnouncementManager.getInstance().removeListener(announcementListener)
        }
    }

    private suspend fun displayAnnouncement(message: AnnouncementMessage) {
        // Each step returns early if the fragment is detached, the view can't be built or the
        // container is gone.
        val context = context ?: return
        val view = AnnouncementUtils.createAnnouncementView(context, message, source = AnnouncementSource.Chat(), onClickGo = {
            it.clickEventAgentWrapper("2")
        }) ?: return
        val container = binding?.flContent ?: return
        message.eventAgentWrapper("2")
        AnnouncementUtils.slideInView(container, view)

        // The banner stays on screen for message.playTime milliseconds before its removal
        // animation starts.
        delay(message.playTime)

        AnnouncementUtils.removeViewWithObjectAnimator(view, container)

        // Returns only 500 ms after removal begins, so the listener call covers the removal as
        // well.
        delay(500L)
    }

    /**
     * Resets the bar to its uploading state: the failure icon, retry and close controls are hidden
     * and the waiting text is set.
     */
    private fun showUploading(cover: String?) {
        Zlog.write("Dynamic", "displayUploading binding = $binding")
        binding?.run {
            clVideoDynamic.isVisible = true
            dynamicPb.setVisible(true)
            tvProgress.setVisible(true)
            ivSendFail.isVisible = false
            tvUploadFail.isVisible = false
            tvCloseUpload.isVisible = false
            tvUploadText.text = StringUtils.getString(R.string.dongtai_fabu_dengdai)

            ivCover.load(cover)
        }
    }

    private fun showUploadProgress(progress: Int, cover: String?) {
        binding?.run {
            // Called on every update, so failure controls are hidden and the cover is loaded again
            // each time. For example, progress 45 gives a bar at 45 of 100 and the text "45%".
            showUploading(cover)
            dynamicPb.max = 100
            dynamicPb.progress = progress
            tvProgress.text = "${progress}%"
        }
    }

    private fun showUploadFailed(message: String) {
        binding?.run {
            // Leaves clVideoDynamic as it is; callers make it visible first through showUploading.
            dynamicPb.isVisible = false
            tvProgress.isVisible = false
            ivSendFail.setVisible(true)
            tvUploadFail.setVisible(true)
            tvCloseUpload.setVisible(true)
            tvUploadText.text = message
        }
    }

    companion object {

        /**
         * A blank stored value, or JSON that Gson can't parse, both give null, which callers treat
         * as no draft.
         */
        fun loadUploadDraft(): DynamicLocalBean? {
            val json = PreferenceHelper.getString("dynamic_upload_video", "")
            if (json.isNotBlank()) {
                try {
                    return Gson().fromJson(json, DynamicLocalBean::class.java)
                } catch (e: Exception) {
                    return null
                }
            }
            return null
        }
    }
}
