/*
 * Shows one feed type in a RecyclerView with pull-to-refresh and load-more. In onViewCreated it
 * takes DynamicVM and DynamicSyncVM from the activity, collects the feed's state flow into the
 * adapter and the sync events into single-row patches, then asks for the first page. One listener
 * object is registered for both pull-to-refresh and load-more. The binding is null outside the
 * view's lifetime, and every method that needs it returns early then.
 */
package chat.bithouse.kachi.dynamic

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.dp
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.UserGiftManager
import chat.bithouse.kachi.databinding.FragmentDynamicBinding
import chat.bithouse.kachi.dynamic.adapter.DynamicAdapter
import chat.bithouse.kachi.dynamic.view.DynamicFooterView
import chat.bithouse.kachi.dynamic.vm.DynamicActionState
import chat.bithouse.kachi.dynamic.vm.DynamicState
import chat.bithouse.kachi.dynamic.vm.DynamicSyncVM
import chat.bithouse.kachi.dynamic.vm.DynamicVM
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.discover.vm.SendHiVM
import chat.bithouse.kachi.main.verticall.ICanScrollVertically
import unnamed.DynamicFragmentRefreshListener

/**
 * One feed tab of [DynamicContainerFragment]: "1" recommended, "2" latest, "3" followed. The
 * list state lives in the activity's [DynamicVM], so the tabs survive page recreation.
 */
class DynamicFragment : BaseFragment(), IRefresh, ICanScrollVertically {

    /**
     * Replaced by the argument in onCreateView; used as the key for this tab's flow in DynamicVM
     * and to build syncTag.
     */
    @JvmField
    var feedType: String = "1"

    /**
     * Set in onViewCreated; until then every call through it does nothing.
     */
    @JvmField
    var dynamicVM: DynamicVM? = null

    /**
     * Created once per fragment instance, so the same adapter and its items are reattached when
     * the view is recreated.
     */
    val dynamicAdapter = DynamicAdapter()
    /**
     * Created for each view and released in onDestroyView.
     */
    var giftManager: UserGiftManager? = null
    /**
     * Scoped to this fragment, unlike the two activity-scoped view models.
     */
    var sendHiVM: SendHiVM? = null

    private var binding: FragmentDynamicBinding? = null
    private var syncVM: DynamicSyncVM? = null
    /**
     * For example, the latest tab has the tag "feed2".
     */
    private val syncTag get() = "feed$feedType"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A value in the arguments wins; without one the default "1" stays.
        feedType = arguments?.getString(KEY_FEED_TYPE) ?: feedType
        return FragmentDynamicBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val activity = requireActivity()
        // Activity scope, so every tab shares the same DynamicVM and DynamicSyncVM instances.
        dynamicVM = ViewModelProvider(activity)[DynamicVM::class.java]
        syncVM = ViewModelProvider(activity)[DynamicSyncVM::class.java]
        sendHiVM = ViewModelProvider(this)[SendHiVM::class.java]
        giftManager = UserGiftManager(binding.root, true, viewLifecycleOwner, GiftSourceType.Moment)
        setupContainer(binding.dynamicResultContainer)

        dynamicAdapter.pointFrom = feedType
        // The listener hands the adapter this fragment, for its view model, gift manager and
        // say-hi model.
        dynamicAdapter.listener = DynamicAdapterListener(this)
        // The like is shared with the other pages under this tab's tag (the last argument, as
        // the details page passes "3"); the tag keeps this tab from applying its own event twice.
        dynamicAdapter.likeState = { momentId, likeCount, liked ->
            syncVM?.postLike(likeCount, momentId, syncTag, liked)
        }
        binding.rvDynamics.layoutManager = LinearLayoutManager(context)
        binding.rvDynamics.adapter = dynamicAdapter
        // One listener object serves both pull-to-refresh and load-more.
        val refreshListener = DynamicFragmentRefreshListener(this)
        binding.dynamicPullrefresh.setOnRefreshListener(refreshListener)
        binding.dynamicPullrefresh.setOnLoadMoreListener(refreshListener)

        // Both collections are launched on the view's lifecycle owner, so they are tied to the
        // view and not to the fragment.
        dynamicVM?.getDynamicsFlow(feedType)?.let { flow ->
            viewLifecycleOwner.launch({ flow.collect { showState(it) } })
        }
        syncVM?.let { vm ->
            viewLifecycleOwner.launch({ vm.publicEvents.collect { applyAction(it) } })
        }
        // The first load passes false, while onRefresh and reload pass true.
        dynamicVM?.refreshDynamics(feedType, false)
    }

    /**
     * Loading shows the loading page only while the list is empty, so a refresh over existing
     * posts keeps them on screen.
     */
    private fun showState(state: DynamicState) {
        val binding = binding ?: return
        when (state) {
            is DynamicState.Loading -> if (dynamicAdapter.isEmpty()) loadingManager?.showLoading()
            is DynamicState.Success -> {
                // Both indicators are finished whichever one started the request.
                binding.dynamicPullrefresh.finishRefresh()
                binding.dynamicPullrefresh.finishLoadMore()
                // A null list counts as empty. With more pages and 10 items, index 7 gets
                // preLoadTag; with fewer than 3 items the index is negative, and getOrNull tags
                // nothing.
                val list = state.result.list.orEmpty()
                // A refresh replaces the list and a load-more (hasMore) appends to it.
                if (!state.hasMore) dynamicAdapter.setData(ArrayList())
                // The third item from the end asks for the next page when it is bound.
                if (state.result.more) list.getOrNull(list.size - 3)?.preLoadTag = true
                dynamicAdapter.addItems(ArrayList<Any>(list))
                // When result.more is false, load-more is switched off until the next refresh.
                binding.dynamicPullrefresh.setNoMoreData(!state.result.more)
                if (dynamicAdapter.isEmpty()) loadingManager?.showEmpty() else loadingManager?.hideLoadingContainer()
            }
            is DynamicState.Error -> {
                // Passing false finishes both indicators as failed.
                binding.dynamicPullrefresh.finishRefresh(false)
                binding.dynamicPullrefresh.finishLoadMore(false)
                // The error page shows only while there is nothing to show; otherwise the list
                // stays and the message is toasted.
                if (dynamicAdapter.isEmpty()) loadingManager?.showError() else showToastMessage(state.message)
            }
            else -> {}
        }
    }

    /** Applies a like, comment, gift or hi made on another page to the same post here. */
    private fun applyAction(event: DynamicActionState) {
        // As on the details page, userId carries the post id and momentId the sender's tag.
        if (event.momentId == syncTag) return
        val items = dynamicAdapter.items ?: return
        // indexOfFirst gives -1 when no post matches, and getOrNull(-1) then returns null, so the
        // next line returns.
        val index = items.indexOfFirst { (it as? DynamicBean)?.id == event.userId }
        val bean = items.getOrNull(index) as? DynamicBean ?: return
        when (event) {
            is DynamicActionState.Like -> {
                bean.is_liked = if (event.liked) 1 else 0
                // The like count travels in the event's createTime field.
                bean.like_count = event.createTime
            }
            is DynamicActionState.Comment -> bean.totalCommentNums = event.createTime.toInt()
            is DynamicActionState.Gift -> bean.giftCount = event.createTime
            is DynamicActionState.SayHi -> bean.user?.sayHi = 1
        }
        // Only the changed row is rebound.
        dynamicAdapter.notifyItemChanged(index)
    }

    /**
     * Points a hand at the like (1) or comment (2) button of the first post on screen.
     */
    fun showGuideAnim(type: Int) {
        val binding = binding ?: return
        val layoutManager = binding.rvDynamics.layoutManager as? LinearLayoutManager ?: return
        // The first visible position is -1 when nothing is laid out; the range becomes 0..-1,
        // which is empty, and the method returns.
        val first = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
        // Scans the visible rows in order and takes the first that has a footer; rows without one
        // are skipped.
        val footer = (first..layoutManager.findLastVisibleItemPosition()).firstNotNullOfOrNull {
            layoutManager.findViewByPosition(it)?.findViewById<DynamicFooterView>(R.id.dynamic_footer)
        } ?: return
        val target = (if (type == 1) footer.getLikeView() else footer.getCommentView()) ?: return
        // The tracked value is "5" for the like hand and "6" for the comment hand.
        EventAgentWrapper.track("finger_point_expo", "finger_point" to if (type == 1) "5" else "6")
        // Clears any earlier hand so only one shows; the touch listener set at the end returns
        // false, so the list still scrolls.
        binding.guideLayout.removeAllViews()
        // Both positions are read on screen, so their difference places the hand inside
        // guideLayout.
        val location = IntArray(2).also { target.getLocationOnScreen(it) }
        val container = IntArray(2).also { binding.guideLayout.getLocationOnScreen(it) }
        val guide = layoutInflater.inflate(R.layout.layout_guide_hand_down, binding.guideLayout, false)
        binding.guideLayout.addView(guide, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START
        ).apply {
            // Centres the hand on the target, less a 22 dp offset. Example: target at x=300 with
            // width 40 and the container at x=0 gives 320 − 22 dp.
            leftMargin = location[0] - container[0] + target.width / 2 - 22.dp
            // The hand sits 44 dp above the target's top edge.
            topMargin = location[1] - container[1] - 44.dp
        })
        // Any touch on the list removes the hand.
        binding.rvDynamics.setOnTouchListener { _, _ -> binding.guideLayout.removeAllViews(); false }
    }

    /**
     * True while the list can still scroll up, that is while it is not at its top; false without a
     * view.
     */
    override fun canScrollVertically() = binding?.rvDynamics?.canScrollVertically(-1) ?: false

    override fun onRefresh() {
        // Jumps to the top before reloading, so the refreshed first page is in view.
        binding?.rvDynamics?.scrollToPosition(0)
        dynamicVM?.refreshDynamics(feedType, true)
    }

    override fun onLoadMore() {
        dynamicVM?.loadMoreDynamics(feedType)
    }

    override fun reload() {
        dynamicVM?.refreshDynamics(feedType, true)
    }

    override fun onDestroyView() {
        // The gift manager is released and dropped before the binding, because it was built on the
        // binding's root.
        giftManager?.release()
        giftManager = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_FEED_TYPE = "key_feed_type"

        /**
         * The feed type travels in the arguments, so a fragment the system recreates keeps its
         * tab.
         */
        fun newInstance(feedType: String) = DynamicFragment().apply {
            arguments = Bundle().apply { putString(KEY_FEED_TYPE, feedType) }
        }
    }
}
