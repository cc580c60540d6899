/*
 * Shows one tab of the party room list as a two-column grid and keeps it in step with the shared
 * party and room-follow view models. The view models are fetched in onViewCreated, and then
 * initContentIfNeed builds the grid and adapter and starts collecting both view models' flows
 * while the view is at least resumed. A load from onLazyLoad, onResume or onLoadMore goes through
 * loadData to PartyVM. The Success and Error states that come back fill or empty the list, stop
 * the pull-refresh indicators and complete loadedSignal once. On the follow tab, a long press can
 * lead to an unfollow, and the card is removed when RoomFollowVM reports it.
 */
package chat.bithouse.kachi.main.party.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.requestImage
import chat.bithouse.kachi.biz.feed.data.FeedCategorySubInfo
import chat.bithouse.kachi.databinding.FragmentMainSubTabBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.party.adapter.PartySubAdapter
import chat.bithouse.kachi.main.party.bean.PartyBannerState
import chat.bithouse.kachi.main.party.bean.PartyCardState
import chat.bithouse.kachi.main.party.bean.PartyContentState
import chat.bithouse.kachi.main.party.bean.PartyState
import chat.bithouse.kachi.main.party.vm.PartyVM
import chat.bithouse.kachi.main.verticall.ICanScrollVertically
import chat.bithouse.kachi.main.verticall.IScrollVertically
import chat.bithouse.kachi.room.vm.RoomFollowSource
import chat.bithouse.kachi.room.vm.RoomFollowVM
import chat.bithouse.kachi.utils.PartyUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.CompletableDeferred
import unnamed.ClickDispatcher
import unnamed.CommonUtils
import unnamed.PartyRefreshListener

/**
 * The flags and lastRequestId are per view; onDestroyView resets them so a recreated view is built
 * and loaded again.
 */
class PartySubFragment : BaseFragment(), IRefresh, ICanScrollVertically {

    /**
     * Set once the grid, adapter and flow collectors exist for the current view.
     */
    private var initialized = false
    /**
     * Keeps onResume from asking for the first page when onLazyLoad or an earlier resume already
     * did.
     */
    private var dataRequested = false
    /**
     * Completed at most once, with the first page's items or with an empty list on a non-retryable
     * error. Being a val, it stays completed or cancelled after the view is recreated.
     */
    val loadedSignal = CompletableDeferred<List<Any?>>()
    private var binding: FragmentMainSubTabBinding? = null
    var tabType: Int = -1

    /** Runs when the empty recommend tab's "open a room" button is tapped. */
    var clickCallback: (() -> Unit)? = null
    /**
     * Timestamp of the last Success state that was applied; -1 means none yet for this view.
     */
    private var lastRequestId: Long = -1L

    private var pendingAction: (() -> Unit)? = null

    /**
     * Set from inside initContentIfNeed, so it is null until the content has been built.
     */
    @JvmField var adapter: PartySubAdapter? = null
    var categoryInfo: FeedCategorySubInfo? = null
    @JvmField var partyVm: PartyVM? = null
    private var roomFollowVm: RoomFollowVM? = null

    /**
     * Does nothing until categoryInfo is set.
     */
    fun loadData(refreshing: Boolean) {
        val category = this.categoryInfo ?: return
        partyVm?.getPartyData(category, tabType, refreshing)
    }

    /**
     * Needs partyVm and roomFollowVm to be set first (onViewCreated does this), because the
     * collectors are only started when they are non-null. A call made before that still sets
     * initialized, so this view would never collect.
     */
    private fun initContentIfNeed() {
        // Before onCreateView there is no binding, so a call returns without setting initialized
        // and a later call can still build the content.
        val viewBinding = binding ?: return
        if (initialized) return

        initialized = true

        setupContainer(findView<ViewGroup>(R.id.feed_lives_container))

        viewBinding.subTabPullrefresh.setOnRefreshListener(refreshListener)
        viewBinding.subTabPullrefresh.setOnLoadMoreListener(loadMoreListener)
        // Pull-to-refresh stays off until a Success state shows there is something to refresh.
        viewBinding.subTabPullrefresh.setEnableRefresh(false)

        val manager = GridLayoutManager(context, 2)
        // Any item that is not a card, such as the banner, takes both columns, and cards take one
        // each. For example, a banner at position 0 fills a row, and positions 1 and 2 share the
        // next row. A position with no item falls back to one column.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = adapter?.getItem(position)
                if (item != null && item !is PartyCardState) {
                    return 2
                }

                return 1
            }
        }
        viewBinding.rvTabItems.layoutManager = manager
        PartySubAdapter(
            viewLifecycleOwner.lifecycle,
            { feed, position ->
                val p = (position + 1).toString()
                // if_first is sent as "0" when the preference key already exists and "1" when it
                // does not.
                val ifFirst = PreferenceHelper.contains("room_is_first_in")
                val partyState = ArrayList<String>()
                if (feed.isInPK) {
                    partyState.add("PK")
                }
                if (feed.redEnvelope.isInRedBag()) {
                    partyState.add("红包")
                }
                if (feed.redEnvelope.isInHeat()) {
                    partyState.add("火箭")
                }
                // Only tab types 2 and 3 get their own names; every other value, including -1, is
                // reported as "Recommend".
                val tabName = if (tabType == 2) {
                    "Follow"
                } else if (tabType == 3) {
                    "Friendship"
                } else {
                    "Recommend"
                }
                // tag_info becomes the text "null" when the room has no tags. party_state is the
                // list's toString, for example "[PK]".
                EventAgentWrapper.track(
                    "party_list_in_click",
                    "if_first" to (if (ifFirst) "0" else "1"),
                    "party_location" to p,
                    "tag_info" to feed.roomTags?.getOrNull(0)?.id.toString(),
                    "party_state" to partyState.toString(),
                    "party_user_cnt" to feed.online_num.toString(),
                    "party_id" to feed.liveid,
                    "tab_name" to tabName,
                )

                // For example, pid 3 and cat_id 7 give "party_3_7"; with no category info it
                // becomes "party_null_null".
                val fromTag = "party_${categoryInfo?.pid}_${categoryInfo?.cat_id}"
                PartyUtils.jumpToRoom(activity, feed, from = fromTag)
            },
            {
                // Passes the items already shown, or an empty list, to the view model.
                categoryInfo?.let { categoryInfo ->
                    partyVm?.getMorePartyData(adapter?.data ?: emptyList(),
                        categoryInfo, tabType)
                }
            },
            { item: Any? ->
                // Only the follow tab acts on a card's long press.
                if (tabType == 2) (item as? PartyContentState)?.feed?.let { showRoomFollowActions(it.liveid) }
            },
        ).apply {
            this@PartySubFragment.adapter = this
        }

        viewBinding.rvTabItems.adapter = adapter

        // When the list can still scroll up (it is not at the top), the parent is told so through
        // IScrollVertically.
        viewBinding.rvTabItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val showRefresh = viewBinding.rvTabItems.canScrollVertically(-1)
                (parentFragment as? IScrollVertically)?.setScrollVertically(showRefresh)
            }
        })

        // The loading view stays up until the first Success or Error state hides the container.
        loadingManager?.showLoading()

        partyVm?.let { partyVm ->
            launchWithState(viewLifecycleOwner, Lifecycle.State.RESUMED) {
                partyVm.getTabState(tabType)?.collect { state ->
                    when (state) {
                        PartyState.Idle, PartyState.Loading -> {
                            // do nothing
                        }

                        is PartyState.Error -> {
                            binding?.subTabPullrefresh?.finishRefresh()
                            binding?.subTabPullrefresh?.finishLoadMore()
                            loadingManager?.hideContainer()

                            // A retryable error only stops the indicators and hides the container.
                            // It shows no error, no toast, and leaves loadedSignal pending.
                            if (state.retryable) {
                                return@collect
                            }

                            // With nothing on screen the error page is shown; otherwise the list
                            // stays and the message is a toast.
                            if (adapter?.data?.isEmpty() == true) {
                                loadingManager?.showError()
                            } else {
                                showToastMessage(state.message)
                            }

                            if (!loadedSignal.isCompleted) {
                                loadedSignal.complete(emptyList<Any>())
                            }
                        }

                        is PartyState.Success -> {
                            val timestamp = state.timestamp
                            binding?.subTabPullrefresh?.finishRefresh()
                            binding?.subTabPullrefresh?.finishLoadMore()
                            loadingManager?.hideContainer()

                            val alreadyInitialized = adapter?.data?.isNotEmpty() ?: false
                            // A state is applied only if its timestamp is new or the list is
                            // empty. For example, after timestamp 1000 has been applied and cards
                            // are shown, another emission carrying 1000 is skipped, including its
                            // image preloading.
                            val refreshing = lastRequestId != timestamp || !alreadyInitialized

                            val firstScreenData = state.items ?: ArrayList()
                            if (refreshing) {
                                val hasMore = state.hasMore
                                // Checked against the list from before this state is applied:
                                // refresh is turned off only when both the old list and the new
                                // page are empty.
                                binding?.subTabPullrefresh?.setEnableRefresh(!(adapter?.data?.isEmpty() == true && firstScreenData.isEmpty()))
                                binding?.subTabPullrefresh?.setEnableLoadMore(hasMore)

                                lastRequestId = timestamp
                                // When state.refreshing is set, the items are appended to the
                                // current list and loadedSignal is left as it is; otherwise the
                                // list is replaced.
                                if (state.refreshing) {
                                    adapter?.addData(firstScreenData)
                                } else {
                                    val tags = state.tags
                                    // The empty view is used only when there are neither cards nor
                                    // tags; tags alone still produce a banner.
                                    if (firstScreenData.isEmpty() && tags.isEmpty()) {
                                        adapter?.setList(emptyList())
                                        loadingManager?.showEmpty()
                                        // Tab type 1 gets the no-room icon and a jump button. Each
                                        // setting is written both to the loading manager's fields
                                        // and to its current empty view, if one exists.
                                        if (tabType == 1) {
                                            loadingManager?.setEmptyText(null)
                                            loadingManager?.setEmptyIcon(R.drawable.empty_no_room)
                                            loadingManager?.let {
                                                it.jumpBtnVisibility = View.VISIBLE
                                                it.emptyView?.jumpBtn?.visibility = View.VISIBLE
                                            }
                                            loadingManager?.let {
                                                val text = StringUtils.getString(R.string.paidui_kaifang_anniu)
                                                it.jumpBtnText = text
                                                it.hasJumpBtnText = true
                                                it.emptyView?.setJumpBtnText(text)
                                            }
                                            loadingManager?.let {
                                                val listener = ClickDispatcher(this@PartySubFragment, 16.toByte())
                                                it.jumpListener = listener
                                                it.emptyView?.setJumpListener(listener)
                                            }
                                        }
                                    } else {
                                        // The banner, when there are tags, always comes first,
                                        // ahead of the cards.
                                        val displayList = ArrayList<MultiItemEntity>()
                                        if (tags.isNotEmpty()) {
                                            displayList.add(PartyBannerState(tags))
                                            displayList.addAll(firstScreenData)
                                        } else {
                                            displayList.addAll(firstScreenData)
                                        }
                                        adapter?.setList(displayList)
                                    }

                                    // Completed whether the page had items or the empty view was
                                    // shown, so waiters are released with a possibly empty list.
                                    if (!loadedSignal.isCompleted) {
                                        loadedSignal.complete(firstScreenData)
                                    }
                                }

                                // 尽快下载卡片图片
                                context?.let { ctx ->
                                    firstScreenData.filterIsInstance<PartyContentState>().forEach { item ->
                                        val url = item.feed?.cover?.getLargeResizedUrl() ?: ""
                                        // Cards without a cover or resized URL are skipped rather
                                        // than sent as a blank request.
                                        if (url.isNotBlank()) {
                                            requestImage(ctx, url, null, true, PreLoadImageCallback)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Follow results from anywhere in the app arrive here, so each one is filtered by tab and
        // visibility.
        roomFollowVm?.let { roomFollowVm ->
            launchWithState(viewLifecycleOwner, Lifecycle.State.RESUMED) {
                roomFollowVm.results.collect { result ->
                    result.getOrNull()?.let { state ->
                        // 取消关注
                        if (!state.followed && tabType == 2 && isVisible) {
                            // Only an unfollow seen while the follow tab is visible removes the
                            // matching card. An empty list after the removal switches to the empty
                            // view.
                            val liveId = state.liveId
                            adapter?.let { adapter ->
                                val pos = adapter.data.indexOfFirst { (it as? PartyContentState)?.feed?.liveid == liveId }
                                if (pos != -1) {
                                    adapter.removeAt(pos)
                                    if (adapter.data.isEmpty()) {
                                        loadingManager?.showEmpty()
                                    }
                                }
                            }

                            // The card is removed for an unfollow from any source, but the success
                            // toast is shown only for unfollows started from this list.
                            if (state.source == RoomFollowSource.PARTY_FOLLOW_LIST) {
                                showToast(R.string.voice_room_unfollow_success)
                            }
                        }
                    }

                    // Failures are shown only while the tab is visible, using a generic network
                    // message when the exception has none.
                    result.exceptionOrNull()?.let {
                        if (isVisible) {
                            val msg = it.message ?: StringUtils.getString(R.string.wangluo_wu_toast)
                            showToastMessage(msg)
                        }
                    }
                }
            }
        }
    }

    private fun showRoomFollowActions(liveId: String?) {
        val context = context
        // A missing context or a blank live id shows nothing.
        if (context != null && liveId != null && liveId.isNotBlank()) {
            val builder = BottomActionDialogBuilder(context)
            val text = StringUtils.getString(R.string.voice_room_unfollow)
            builder.addAction(1, builder.cancelColor, R.drawable.ic_bottom_action_un_follow, text)
            builder.listener = object : SimpleBottomActionOnClickListener() {
                override fun onActionClick(bean: BottomActionBean?, dialog: BottomActionDialog?) {
                    // Action id 1 is the only action added above. The sheet is closed before the
                    // confirmation opens, so the two dialogs never stack.
                    if (bean != null && bean.id == 1) {
                        dialog?.dismissAllowingStateLoss()
                        showUnfollowConfirmDialog(liveId)
                    }
                }
            }
            builder.show()
        }
    }

    private fun showUnfollowConfirmDialog(liveId: String) {
        val context = context ?: return
        val builder = TipDialogBuilder.create(context)
        builder.title = StringUtils.getString(R.string.voice_room_unfollow)
        builder.content = StringUtils.getString(R.string.voice_room_unfollow_confirm)
        builder.cancelText = StringUtils.getString(R.string.voice_room_unfollow_dialog_cancel)
        builder.confirmText = StringUtils.getString(R.string.voice_room_unfollow_dialog_confirm)
        builder.listener = object : TipDialogListener {
            override fun onCancel(dialog: TipDialog?) {}

            override fun onSure(dialog: TipDialog?) {
                // The result comes back through roomFollowVm.results, which is collected in
                // initContentIfNeed.
                roomFollowVm?.unfollowWithSource(liveId, RoomFollowSource.PARTY_FOLLOW_LIST)
            }
        }
        builder.show()
    }

    /**
     * Both listeners are separate PartyRefreshListener instances built on this fragment.
     */
    private val refreshListener = PartyRefreshListener(this)

    private val loadMoreListener = PartyRefreshListener(this)

    /**
     * Builds the content if needed, jumps to the top and lets the pull-refresh view start its
     * refresh animation.
     */
    override fun onRefresh() {
        initContentIfNeed()
        binding?.rvTabItems?.scrollToPosition(0)
        binding?.subTabPullrefresh?.autoRefresh()
    }

    override fun onLoadMore() {
        initContentIfNeed()
        loadData(true)
        binding?.rvTabItems?.scrollToPosition(0)
    }

    /**
     * Always requests data with refreshing set, and marks the data as requested so onResume does
     * not request it again.
     */
    override fun onLazyLoad() {
        val app: MyApplication = BizUtils.app

        initContentIfNeed()
        dataRequested = true
        loadData(true)
    }

    /**
     * False when there is no view, so callers treat a missing list as being at the top.
     */
    override fun canScrollVertically(): Boolean {
        binding?.rvTabItems?.apply {
            return this.canScrollVertically(-1)
        }

        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainSubTabBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
        dataRequested = false
        lastRequestId = -1L
        // A pending signal is cancelled so waiters do not hang on a view that is gone; a completed
        // one is left as it is.
        if (!loadedSignal.isCompleted) {
            loadedSignal.cancel()
        }
    }

    /**
     * The first visible resume of a view builds the content and asks for the first page with
     * refreshing unset, once per view.
     */
    override fun onResume() {
        super.onResume()

        if (isVisible) {
            initContentIfNeed()
            if (!dataRequested) {
                dataRequested = true
                loadData(false)
            }
        }
    }

    /**
     * Both view models must be set here before initContentIfNeed runs, or that view's flows are
     * never collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            partyVm = CommonUtils.getViewModel(it, PartyVM::class.java)
        }
        roomFollowVm = RoomFollowVM.findInstance()
    }
}
