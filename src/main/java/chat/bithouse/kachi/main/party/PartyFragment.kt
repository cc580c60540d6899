/*
 * Hosts the party screen: a three-tab ViewPager2 whose pages are PartySubFragment instances built
 * from the first child of the first category that PartyVM emits, plus header actions for creating
 * a room, searching and posting. onViewCreated wires things in order: it gets the view models from
 * the activity, registers the page callback, starts the category load and feeds its states into
 * the loading container, then subscribes to server announcements. loadedSignal links the category
 * load to openRandomRoom, which then waits on the recommend tab's own signal. Announcement
 * listening follows visibility, and view-scoped state (binding, adapter, initialized) is reset in
 * onDestroyView.
 */
package chat.bithouse.kachi.main.party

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
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementSource
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.databinding.FragmentMainPartyBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.party.bean.PartyContentState
import chat.bithouse.kachi.main.party.fragment.PartySubFragment
import chat.bithouse.kachi.main.party.vm.PartyDataState
import chat.bithouse.kachi.main.party.vm.PartyVM
import chat.bithouse.kachi.main.search.SearchActivity
import chat.bithouse.kachi.main.verticall.ICanScrollVertically
import chat.bithouse.kachi.main.verticall.IScrollVertically
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.room.view.isFastClick
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import unnamed.ActionRunner
import unnamed.CommonUtils
import unnamed.SwitchRunnable2

class PartyFragment : BaseFragment(), View.OnClickListener, IRefresh, IScrollVertically {
    var pagerAdapter: SimpleFragmentStateAdapter? = null
    private var binding: FragmentMainPartyBinding? = null
    private var partyVM: PartyVM? = null
    var mainVM: MainVM? = null
    /**
     * Guards tab construction so only the first Success result per view builds pages; cleared in
     * onDestroyView so a recreated view builds them again.
     */
    private var initialized: Boolean = false
    /**
     * Parallel lists filled in tab order: index 0 is the follow tab, 1 the recommend tab and 2 the
     * friendship tab, matching the pager positions tracked below.
     */
    val titles = ArrayList<String>()
    val fragments = ArrayList<Fragment>()

    /**
     * On each page change, switches the header image by asking the selected page whether it can
     * scroll vertically; a page that does not implement ICanScrollVertically counts as false and
     * shows the big image. Positions outside 0..2 send no tab event.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val fragment = fragments.getOrNull(position) as? ICanScrollVertically
            setScrollVertically(fragment
                ?.canScrollVertically() ?: false)
            when (position) {
                0 -> EventAgentWrapper.track(
                    "first_tab_click",
                    "tab_name" to "Party_Follow"
                )
                1 -> EventAgentWrapper.track(
                    "first_tab_click",
                    "tab_name" to "Party_Recommend"
                )
                2 -> EventAgentWrapper.track(
                    "first_tab_click",
                    "tab_name" to "Party_Friendship"
                )
            }
        }
    }

    /**
     * Completed once, on the first successful category load, even when that load yields no tabs.
     * It is cancelled in onDestroyView if still pending, which makes a waiting openRandomRoom stop
     * with a cancellation. A cancelled one is replaced when the view is created again.
     */
    private var loadedSignal = CompletableDeferred<Boolean>()

    // Waits for the tabs and the recommend tab's data, then opens a random room from it.
    fun openRandomRoom() {
        // The second lambda ignores both of its arguments, so a failure or cancellation while
        // waiting just ends the call with nothing opened.
        launch({
            loadedSignal.await()

            // Stops quietly when there is no second tab, for example when the first load produced
            // no usable category but still completed loadedSignal.
            val baseDataFragment =
                fragments.getOrNull(1) as? PartySubFragment ?: return@launch

            // Suspends a second time, now until the recommend tab has its own data, so calling
            // this early only delays the room opening.
            val data = baseDataFragment.loadedSignal.await()
            // An empty list opens nothing; otherwise one item is picked at random, and an item
            // that is not a PartyContentState gives a null feed that is still passed on.
            if (data.isNotEmpty()) {
                val feed = when (val randomData = data.random()) {
                    is PartyContentState -> randomData.feed
                    else -> null
                }

                // Posted to the pager so it runs on the main thread after the current frame;
                // skipped when the view is already gone and binding is null.
                binding?.vpCategory?.post(
                    SwitchRunnable2(
                        feed,
                        this@PartyFragment,
                        29
                    )
                )
            }
        }, { _, _ -> })
    }

    private val announcementListener = object : IAnnouncementListener {
        override suspend fun onAnnouncement(message: AnnouncementMessage) {
            displayAnnouncement(message)
        }
    }

    /**
     * Suspends for the whole display: slide in, hold for playTime milliseconds, animate out, then
     * wait 500 ms more. With playTime 3000 the call returns after about 3.5 s. It returns at once,
     * showing nothing, if the fragment has no context, no view could be built or the binding is
     * gone.
     */
    private suspend fun displayAnnouncement(message: AnnouncementMessage) {
        val ctx = this.context ?: return
        val view = AnnouncementUtils.createAnnouncementView(
            context = ctx,
            message = message,
            source = AnnouncementSource.Chat(),
            onClickGo = {
                it.clickEventAgentWrapper("3")
            },
        ) ?: return
        val rootView = binding?.flContent ?: return
        // The exposure event is sent only after both early returns are passed, so it counts
        // announcements that are actually shown.
        message.eventAgentWrapper("3")
        AnnouncementUtils.slideInView(rootView, view)
        delay(message.playTime)
        AnnouncementUtils.removeViewWithObjectAnimator(view, rootView)
        delay(500)
    }

    /**
     * Enabling raises the grade to the party level and registers the listener; removing it first
     * keeps a repeated enable from adding a second copy, provided removeListener drops the
     * existing entry. Disabling lowers the grade to LEVE_0 and unregisters.
     */
    internal fun updateAnnouncementListener(enable: Boolean) {
        val grade = AnnouncementGrade.LEVE_PARTY
        val announcementListener = announcementListener
        if (enable) {
            ServerAnnouncementManager.instance.changeGrade(grade, grade)
            ServerAnnouncementManager.instance.removeListener(announcementListener)
            ServerAnnouncementManager.instance.listeners.add(announcementListener)
        } else {
            ServerAnnouncementManager.instance.changeGrade(AnnouncementGrade.LEVE_0, grade)
            ServerAnnouncementManager.instance.removeListener(announcementListener)
        }
    }

    /**
     * Requests categories again, but the collector ignores every Success after the first for this
     * view, so the tabs are not rebuilt.
     */
    override fun refreshData() {
        partyVM?.apply {
            getCategories()
        }
    }

    /**
     * Forwards to the page currently shown, if it implements IRefresh; does nothing once the view
     * is destroyed.
     */
    override fun onRefresh() {
        (fragments.getOrNull(binding?.vpCategory?.currentItem ?: return) as? IRefresh)?.onRefresh()
    }

    override fun onLoadMore() {
        (fragments.getOrNull(binding?.vpCategory?.currentItem ?: return) as? IRefresh)?.onLoadMore()
    }

    /**
     * True shows the small header image and hides the big one; false does the reverse.
     */
    override fun setScrollVertically(canScroll: Boolean) {
        with(binding ?: return) {
            if (canScroll) {
                ivSmallImage.visibility = View.VISIBLE
                ivBigImage.visibility = View.GONE
            } else {
                ivSmallImage.isVisible = false
                ivBigImage.isVisible = true
            }
        }
    }

    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        when (view?.id) {
            R.id.img_create_room -> {
                // Repeated taps within 1000 ms are dropped.
                if (!isFastClick(1000L)) {
                    EventAgentWrapper.track("party_create_room_click")
                    val activity = activity!!
                    PartyManager.enterRoomForSelf(activity)
                }
            }
            R.id.img_search -> {
                SearchActivity.start(activity)
            }
            R.id.img_publish_dynamic -> {
                RouterConfig.Dynamic.openDynamicPost(
                    activity,
                    101,
                    3
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the binding is held until onDestroyView
        // clears it.
        val binding = FragmentMainPartyBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        val binding = this.binding
        // Unregistered first, while the binding still exists, so the callback no longer refers to
        // this view.
        binding?.vpCategory?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        if(!loadedSignal.isCompleted) {
            loadedSignal.cancel()
        }
        initialized = false
        pagerAdapter = null
        this.binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateAnnouncementListener(!hidden)
    }

    override fun onResume() {
        super.onResume()
        EventAgentWrapper.track("party_list_expo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        // Only a cancelled signal is replaced; a completed one is kept, so later awaits on it
        // return immediately.
        if (loadedSignal.isCancelled) {
            loadedSignal = CompletableDeferred()
        }
        activity?.let {
            partyVM = CommonUtils.getViewModel(it, PartyVM::class.java)
            mainVM = CommonUtils.getViewModel(it, MainVM::class.java)
        }
        // Sizes the top placeholder to the status bar height so the content starts below it; if
        // layoutParams is null, nothing changes.
        with(binding.vTopPlaceholder) {
            val layoutParams = this.layoutParams
            layoutParams?.apply {
                height = ImmersionBar.getStatusBarHeight(this@PartyFragment)
            }
            this.layoutParams = layoutParams
        }
        setLoadingContainer(findView(R.id.party_container))

        val ivCreateRoom = binding.ivCreateRoom
        // Same create-room action as the click handler, using setSingleClickListener instead of
        // isFastClick for rate limiting.
        ivCreateRoom.setSingleClickListener {
            TrackInstrument.trackViewOnClick(PartyFragment::class.java, it)
            EventAgentWrapper.track("party_create_room_click")
            val activity = activity!!
            PartyManager.enterRoomForSelf(
                activity
            )
        }
        // Registered per view and unregistered in onDestroyView.
        binding.vpCategory.registerOnPageChangeCallback(pageChangeCallback)
        partyVM?.apply {
            // Loading is shown before the request, and the collection is tied to
            // viewLifecycleOwner so it ends with the view.
            loadingManager?.showLoading()
            getCategories()
            viewLifecycleOwner.launch {
                categories.collect {
                    when (it) {
                        is PartyDataState.Error -> {
                            loadingManager?.hideContainer()
                            loadingManager?.showError()
                        }
                        is PartyDataState.Idle -> {
                        }
                        is PartyDataState.Loading -> {
                        }
                        is PartyDataState.Success -> {
                            loadingManager?.hideContainer()
                            // Tabs are only built from the first successful load for this view.
                            if (initialized) {
                                loadingManager?.hideContainer()
                                return@collect
                            }
                            // Set before the empty checks, so a first result with no usable
                            // category leaves the empty state for this view.
                            initialized = true
                            // complete has no effect if the signal has already been completed.
                            loadedSignal.complete(true)
                            val categoryList = it.data
                            if(categoryList.isEmpty()) {
                                loadingManager?.showEmpty()
                                return@collect
                            }
                            // Both lists are cleared before refilling so their indices stay
                            // aligned with pager positions.
                            titles.clear()
                            fragments.clear()
                            // Only the first child of the first category is used; all three tabs
                            // share it and differ only by tabType.
                            val category = categoryList.getOrNull(0)
                            val interestChildCategory = category?.children?.getOrNull(0)
                            if(interestChildCategory == null) {
                                loadingManager?.showEmpty()
                                return@collect
                            }
                            titles.add(StringUtils.getString(R.string.paidui_biaoti_guanzhu))
                            titles.add(StringUtils.getString(R.string.paidui_biaoti_tuijian))
                            titles.add(StringUtils.getString(R.string.fangjian_jiaoyou_tab))
                            // tabType 2 goes at index 0, the position tracked as the follow tab.
                            PartySubFragment().apply {
                                this.categoryInfo = interestChildCategory
                                tabType = 2
                            }.let {
                                fragments.add(it)
                            }
                            // tabType 1 at index 1 is the tab openRandomRoom reads; its
                            // clickCallback opens the user's own room.
                            PartySubFragment().apply {
                                this.categoryInfo = interestChildCategory
                                tabType = 1
                                clickCallback = {
                                    EventAgentWrapper.track("party_create_room_click")
                                    val activity = this@PartyFragment.activity!!
                                    PartyManager.enterRoomForSelf(
                                        activity
                                    )
                                }
                            }.let {
                                fragments.add(it)
                            }
                            PartySubFragment().apply {
                                this.categoryInfo = interestChildCategory
                                tabType = 3
                            }.let {
                                fragments.add(it)
                            }

                            // Posted to the pager and skipped if the binding has been cleared
                            // before the result arrived.
                            this@PartyFragment.binding?.let { currentBinding ->
                                currentBinding.vpCategory.post(
                                    SwitchRunnable2(
                                        this@PartyFragment,
                                        currentBinding,
                                        28
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Each emission from roomGuideChannelFlow asks MainVM to show the room guide; the emitted
        // value itself is ignored.
        launchWithState(this, Lifecycle.State.RESUMED) {
            mainVM?.roomGuideChannelFlow?.collect {
                mainVM?.requestDisplayRoomGuide()
            }
        }

        // Announcements start as soon as the view is created; hiding or pausing turns them off
        // again.
        updateAnnouncementListener(true)

        // Bound to the view lifecycle: on resume it posts ActionRunner, on pause it disables
        // announcements, and on destroy it only removes the listener without changing the grade.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                this@PartyFragment.view?.post(ActionRunner(this@PartyFragment, 21))
            }

            override fun onPause(owner: LifecycleOwner) {
                updateAnnouncementListener(false)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                ServerAnnouncementManager.instance.removeListener(announcementListener)
            }
        })

    }

}
