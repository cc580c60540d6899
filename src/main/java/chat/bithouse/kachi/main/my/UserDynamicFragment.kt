/*
 * Shows one user's posts on the user detail screen and keeps each post's like, comment, gift and
 * greeting counts current. showDynamics either asks for the first 20 posts or, for users who hide
 * their info, shows a notice and moves the host pager to page 1. GetDynamicsListener fills the
 * adapter from that reply, and LoadMoreDynamicsListener appends later pages. Changes made on other
 * screens arrive through the DynamicSyncVM shared with MainActivity, and the current user's own
 * gift messages arrive through msgListener while the fragment is resumed. Both paths find the post
 * by id, patch the bean and redraw its row, and an ExposureTracker reports the rows that are seen.
 */
package chat.bithouse.kachi.main.my

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.UserGiftManager
import chat.bithouse.kachi.databinding.FragmentUserDynamicBinding
import chat.bithouse.kachi.dynamic.adapter.ExposureTracker
import chat.bithouse.kachi.dynamic.vm.DynamicActionState
import chat.bithouse.kachi.dynamic.vm.DynamicSyncVM
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.msgconnection.MsgInfo
import chat.bithouse.kachi.lib.msgconnection.api.IConnectionAPI
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.dynamic.adapter.UserDynamicAdapter
import chat.bithouse.kachi.main.my.dynamic.bean.UserDynamicBean
import chat.bithouse.kachi.main.my.dynamic.bean.UserDynamicListResultBean
import chat.bithouse.kachi.main.my.dynamic.request.UserDynamicListRequest
import chat.bithouse.kachi.main.my.vm.UserDetailVM
import chat.bithouse.kachi.room.utils.RoomUtils
import com.blankj.utilcode.util.ActivityUtils
import unnamed.MultiCallbackDelegate
import java.util.Objects

class UserDynamicFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every listener goes through it, so a
     * reply that arrives after the view is gone changes nothing.
     */
    private var binding: FragmentUserDynamicBinding? = null
    /**
     * Overwritten with the offset field of each list reply, while the first-page requests built
     * here always send 0.
     */
    var offset: Int = 0
    /**
     * Sent as the uid of every list request built in this class.
     */
    var uid = ""
    val adapter = UserDynamicAdapter()
    var giftManager: UserGiftManager? = null

    var userDetailVM: UserDetailVM? = null
    /**
     * Scoped to the MainActivity found in the activity list, so other screens share it; if none is
     * found it stays null, likes are not posted and no sync events are collected.
     */
    private var dynamicSyncVM: DynamicSyncVM? = null

    /**
     * Read for userInfo in onLazyLoad and used to switch the pager when posts are hidden or empty.
     */
    private var activity: UserDetailActivity? = null
    private var exposureTracker: ExposureTracker? = null

    private val dynamicAdapterListener = DynamicAdapterListener(this)

    // listener handed to the refresh layout
    private val refreshListener = MultiCallbackDelegate(this, 0.toByte())

    /**
     * When hidden is false, this hides the notice, shows the list and requests the first page;
     * otherwise it shows the notice text, hides the list and switches the pager.
     */
    fun showDynamics(hidden: Boolean) {
        binding?.let { binding ->
            if (!hidden) {
                val loadMoreListener = GetDynamicsListener(this)
                binding.tvHideInfo.visibility = View.GONE
                binding.dynamicPullrefresh.visibility = View.VISIBLE
                UserDynamicListRequest().apply {
                    num = 20
                    uid = this@UserDynamicFragment.uid
                    offset = 0
                    listener = loadMoreListener
                }.execute()

                return
            }
            binding.tvHideInfo.text =
                StringUtils.getString(R.string.dongtai_yingcang_wenan)

            binding.tvHideInfo.visibility = View.VISIBLE
            binding.dynamicPullrefresh.visibility = View.GONE
            activity?.let { activity ->
                activity.binding.mViewPager.currentItem = 1
            }
        }
    }

    override fun loadData() {
        val app = BizUtils.app
        // Loads unconditionally, without the hide-info check that onLazyLoad applies.
        showDynamics(false)
    }

    /** The user info can come before this page has a view; its posts are then asked for on the first resume. */
    override fun onLazyLoad() {
        // Nothing is requested while the host has no userInfo; isHideInfo chooses between loading
        // the list and showing the notice.
        activity?.userInfo?.let { showDynamics(it.isHideInfo()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserDynamicBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removed here, so the listener is not left registered if the fragment is destroyed
        // without going through onPause.
        MsgConnection.getTimApi().removeMsgListener(msgListener)
    }

    override fun onDestroyView() {
        // The tracker holds rvDynamics, so it is dropped together with the binding.
        exposureTracker = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        MsgConnection.getTimApi().removeMsgListener(msgListener)
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps a single registration across repeated resumes.
        MsgConnection.getTimApi().removeMsgListener(msgListener)
        MsgConnection.getTimApi().addMsgListener(msgListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            initLoadingManager(it.loadingView)

            // A nullable cast: a null host gives null, but a host of another type throws
            // ClassCastException.
            activity = getActivity() as UserDetailActivity?

            userDetailVM = ViewModelProvider(this)[UserDetailVM::class.java]

            ActivityUtils.getActivityList()
                .find { it is MainActivity }
                ?.let { it as? MainActivity }
                ?.let { activity ->
                    dynamicSyncVM = ViewModelProvider(activity)[DynamicSyncVM::class.java]
                }

            it.run {
                dynamicPullrefresh.apply {
                    // Pull-to-refresh is off; only the load-more gesture reaches refreshListener.
                    setEnableRefresh(false)
                    setOnLoadMoreListener(refreshListener)
                    isNestedScrollingEnabled = true
                    ViewCompat.setNestedScrollingEnabled(dynamicPullrefresh, true)
                    setEnableOverScrollDrag(false)
                }
            }

            it.rvDynamics.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            it.rvDynamics.addItemDecoration(GridItemDecoration())
            it.rvDynamics.adapter = adapter
            it.rvDynamics.isNestedScrollingEnabled = true
            ViewCompat.setNestedScrollingEnabled(it.rvDynamics, true)

            adapter.dynamicAdapterListener = dynamicAdapterListener

            // Each like toggle is forwarded to the shared VM with the same "4" tag that is also
            // passed to postGift and sent as post_from.
            adapter.likeState = { type: String, postId: Long, isLiked: Boolean ->
                dynamicSyncVM?.postLike(postId, type, "4", isLiked)
            }

            adapter.setData(ArrayList<UserDynamicBean>().apply {
                UserDynamicBean().apply {
                    isUserDetail = true
                }
            })

            // When a top-status change succeeds, the first page is requested again; a failure
            // shows its message as a toast.
            userDetailVM?.let { vm ->
                vm.momentTopStatusEventRef.observe(viewLifecycleOwner) { result ->
                    if (result.isSuccess) {
                        val loadMoreListener = GetDynamicsListener(this)
                        UserDynamicListRequest().apply {
                            num = 20
                            uid = this@UserDynamicFragment.uid
                            offset = 0
                            listener = loadMoreListener
                        }.execute()
                    }
                    result.exceptionOrNull()?.let {
                        showToastMessage(it.message.orEmpty())
                    }
                }
            }

            launch {
                dynamicSyncVM?.publicEvents?.collect { event ->
                    // skip events this page posted itself
                    if (event.userId == "4") {
                        return@collect
                    }
                    // Events are matched to rows by post id; an event for a post that is not
                    // loaded is dropped.
                    val items = adapter.items ?: emptyList()
                    val index = items.indexOfFirst {
                        return@indexOfFirst (it as UserDynamicBean).id == event.momentId
                    }
                    if (index != -1) {
                        val dynamicItem = items[index] as UserDynamicBean?
                        when (event) {
                            is DynamicActionState.Comment -> {
                                // Each branch copies the event's carried value into the matching
                                // bean field before the row is redrawn below.
                                dynamicItem?.totalCommentNums = event.createTime.toInt()
                            }

                            is DynamicActionState.Gift -> {

                                dynamicItem?.giftCount = event.createTime
                            }

                            is DynamicActionState.Like -> {
                                dynamicItem?.set_liked(if (event.liked) 1 else 0)
                                dynamicItem?.like_count = event.createTime
                            }

                            is DynamicActionState.SayHi -> {
                                dynamicItem?.user?.sayHi = 1
                            }
                        }
                        adapter.notifyItemChanged(index)
                    }
                }
            }

            binding?.let {
                // Built once per view, with the gift container of this layout.
                giftManager =
                    UserGiftManager(it.container, true, this, GiftSourceType.Moment)
            }

            // The first lambda gives the key of the row at an index (the post id, or null past the
            // end); the second sends a post_expo event with that post's current counts.
            exposureTracker = ExposureTracker(
                it.rvDynamics,
                viewLifecycleOwner,
                { index: Int ->
                    (adapter.items?.getOrNull(index) as UserDynamicBean?)?.id;
                },
                { index: Int ->
                    val bean = adapter.items?.getOrNull(index) as UserDynamicBean?
                    bean?.let {
                        EventAgentWrapper.track(
                            "post_expo",
                            "post_id" to it.id.toString(),
                            "post_type" to it.contentType.toString(),
                            "post_from" to "4",
                            "comment_cnt" to it.totalCommentNums.toString(),
                            "like_cnt" to it.like_count.toString(),
                            "gift_cnt" to it.giftCount.toString()
                        )
                    }
                }
            )
        }
    }

    /**
     * Load-more is turned on when the adapter already has rows or the new page has items, e.g. an
     * empty adapter and an empty reply leave it off. NoMoreData follows the reply's more flag.
     */
    private fun updateRefreshState(bean: UserDynamicListResultBean) {
        binding?.run {
            val enableRefresh = if (adapter.isEmpty()) {
                bean.list.isNullOrEmpty().not()
            } else {
                true
            }

            dynamicPullrefresh.setEnableLoadMore(enableRefresh)
            dynamicPullrefresh.setNoMoreData(!bean.more)
        }
    }

    /**
     * Only handles messages of type 194 whose sender uid equals the current uid.
     */
    private val msgListener = object : IConnectionAPI.MsgListener {
        override fun onMessage(imMessage: MsgInfo) {
            val msgType = BizMsgUtils.getMsgType(imMessage.content)
            // gift message
            if (msgType == 194) {
                val msgContent = imMessage.content
                if (msgContent != null && !TextUtils.isEmpty(msgContent)) {
                    val bizMsg = RoomUtils.parseRoomGiftInfo(msgContent)
                    bizMsg?.let { it ->
                        val giftMsg = it.extendsX as GiftMsgInfo?
                        giftMsg?.let {
                            if (BizUtils.getUid() == giftMsg.sender?.uid) {
                                // The amount is a string; a value like "10" with giftNum 3 gives
                                // 30, while a missing or non-numeric amount counts as 0.
                                val giftPrice = giftMsg.giftinfo?.amount?.toLongOrNull() ?: 0
                                val totalAmount = giftPrice * giftMsg.giftNum

                                // A missing feed id becomes the empty string before being compared
                                // with row ids.
                                val feedId = giftMsg.feedid.orEmpty()
                                adapter.items?.let { items ->
                                    val index = items.indexOfFirst { entry ->
                                        (entry as UserDynamicBean?)?.id == feedId
                                    }
                                    if (index != -1) {
                                        val item = items[index] as? DynamicBean

                                        // The total is added to the post's stored gift count, and
                                        // the new sum is published to the shared VM so other
                                        // screens can update too.
                                        item?.giftCount = (item?.giftCount ?: 0) + totalAmount

                                        dynamicSyncVM?.postGift(item?.giftCount ?: 0, feedId, "4")

                                        adapter.notifyItemChanged(index)
                                    }
                                }
                                // Runs whether or not the gifted post is in the loaded list.
                                giftManager?.handleGift(giftMsg, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a later page: a failed call stops the load-more spinner as failed, and a reply with
     * no data is treated the same way.
     */
    class LoadMoreDynamicsListener(private val fragment: UserDynamicFragment) :
        SimpleModelRequestListener<UserDynamicListResultBean>() {

        override fun onError(code: Int, message: String, info: BizInfo<*>?) {
            fragment.binding?.run {
                dynamicPullrefresh.finishLoadMore(false)
            } ?: return
        }

        override fun onData(bizInfo: BizInfo<*>) {
            Objects.toString(bizInfo.data as UserDynamicListResultBean?)
            fragment.binding?.run {
                dynamicPullrefresh.finishLoadMore(true)

                val bean = bizInfo.data as UserDynamicListResultBean? ?: run {
                    onError(-1, "", null)
                    return
                }

                // The offset is stored before the rows are appended, so it always matches the last
                // page received.
                fragment.offset = bean.offset

                fragment.updateRefreshState(bean)

                fragment.adapter.addItems(bean.list)
            } ?: return
        }
    }

    /**
     * Handles a first-page reply, replacing whatever the list held before.
     */
    private class GetDynamicsListener(val fragment: UserDynamicFragment) :
        SimpleModelRequestListener<UserDynamicListResultBean>() {

        override fun onError(code: Int, message: String, info: BizInfo<*>?) {
            fragment.binding?.run {
                dynamicPullrefresh.finishRefresh(false)
                // The error view is shown only when no rows are loaded yet, so a failed reload
                // keeps existing posts visible.
                fragment.adapter.items?.let {
                    if (it.isEmpty()) {
                        fragment.loadingManager?.showError()
                    }
                }
            }
        }

        override fun onData(bizInfo: BizInfo<*>) {
            fragment.binding?.let {
                it.dynamicPullrefresh.finishRefresh(true)

                val bean = bizInfo.data as UserDynamicListResultBean? ?: run {
                    onError(-1, "", null)
                    return
                }

                fragment.offset = bean.offset
                // Called before adapter.clear, so the empty check sees the rows from before this
                // reply.
                fragment.updateRefreshState(bean)

                val adapter = fragment.adapter
                // An empty first page shows the empty view and moves the pager to page 1, the same
                // move showDynamics makes for hidden posts.
                if (bean.list.isNullOrEmpty()) {

                    fragment.loadingManager?.showEmpty()

                    fragment.activity?.let {
                        it.binding.mViewPager.currentItem = 1
                    }
                } else {
                    fragment.loadingManager?.hideLoadingContainer()

                    adapter.clear()
                    // Only the first item of a fresh page is flagged isFirst; items appended later
                    // are not.
                    bean.list?.get(0)?.isFirst = true
                    adapter.addItems(bean.list)
                }

                // Clearing the seen keys lets every post on the fresh list be reported again, and
                // scheduleCheck runs the visibility check for the new rows.
                fragment.exposureTracker?.let {
                    it.exposedKeys.clear()
                    it.scheduleCheck()
                }
            }
        }
    }


}
