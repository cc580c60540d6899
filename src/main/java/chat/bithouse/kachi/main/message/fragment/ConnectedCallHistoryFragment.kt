/*
 * Shows the user's connected call history in a pull-to-refresh list with one row per call, and
 * offers chat, profile or live-room jumps and call-back from each row. setupList wires the refresh
 * layout and the RecyclerView once per view. loadList fetches the first page and replaces the
 * adapter's data, or shows an empty, error or loading state. The offset and the load-more switches
 * are updated both here and by CallHistoryLoadMoreListener through updateRefreshState. Because
 * binding exists only between onCreateView and onDestroyView, every entry point returns early when
 * it is null, and onDestroyView resets the flags so the next view is wired and loaded again.
 */
package chat.bithouse.kachi.main.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizCallHistoryInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.CallHistory
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView
import chat.bithouse.kachi.biz.user.request.BizCallHistoryRequest
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding
import chat.bithouse.kachi.lib.utils.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import unnamed.CallHistoryRefreshListener
import unnamed.CallHistoryScrollRefreshTask
import unnamed.DispatchLongClickListener

class ConnectedCallHistoryFragment :
    BaseFragment(),
    IRefresh {

    companion object {
        /**
         * Used both as the first-page offset in requests and as the scroll position in onLoadMore.
         */
        private const val DEFAULT_FLAG = 0

        /**
         * A non-empty live id wins: ("77", "u1") opens room 77, (null, "u1") opens the profile of
         * u1, and two empty values do nothing.
         */
        fun jumpToLiveOrUser(hisLiveId: String?, uid: String?) {
            if (!TextUtils.isEmpty(hisLiveId)) {
                RoomJumpBuilder.create(hisLiveId!!).apply { enterWay = "call_history" }.navigate()
            } else if (!TextUtils.isEmpty(uid)) {
                UserDetailBuilder(uid!!).jump()
            }
        }
    }

    @JvmField var binding: FragmentCallHistoryBinding? = null
    private var listLoaded = false // 列表是否已初始化
    private var hasLoadedOnResume = false // 每次 View 重建后，onResume 中 loadList() 只执行一次
    /**
     * Overwritten by every first-page and load-more response; a first-page request always sends
     * DEFAULT_FLAG, whatever this holds.
     */
    var offset: Int = DEFAULT_FLAG
    /**
     * Shared with the delete and load-more listeners, which remove and append rows directly.
     */
    val adapter =
        object : BaseRVAdapter<CallHistory>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): BaseViewHolder<CallHistory> =
                CallHistoryViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_call_history, parent, false),
                )
        }
    /**
     * Decides per row whether the duration group or the call status text is shown, and is sent as
     * the request's answer flag.
     */
    var showDuration = true
    private val refreshListener = CallHistoryRefreshListener(this)
    private val loadMoreListener = CallHistoryRefreshListener(this)

    private inner class CallHistoryViewHolder(
        itemView: View,
    ) : BaseRVAdapter.BaseViewHolder<CallHistory>(itemView) {
        private val avatarView: LivePowerRoundedView? =
            findView(R.id.img_user_avatar_live) as LivePowerRoundedView?
        private val groupAvatarView: AppCompatImageView? =
            findView(R.id.img_group_avatar) as AppCompatImageView?
        private val nameView: TextView? = findView(R.id.nameTV) as TextView?
        private val remarkView: TextView? = findView(R.id.remarkTV) as TextView?
        private val verifiedView: ImageView? = findView(R.id.verifyIV) as ImageView?
        private val livingAnimView: LottieAnimationView? = findView(R.id.anim_living) as LottieAnimationView?
        private val onlineStatusView: View? = findView(R.id.v_online_status)
        private val callBackView: View? = findView(R.id.callBackView)
        private val durationView: TextView? = findView(R.id.durationTV) as TextView?
        private val durationGroup: Group? = findView(R.id.durationGroup) as Group?
        private val callStatusView: TextView? = findView(R.id.callStatusTV) as TextView?
        private val timeView: TextView? = findView(R.id.timeTV) as TextView?
        private val videoLogoView: ImageView? = findView(R.id.videoLogoIV) as ImageView?
        private val recallView: AppCompatTextView? = findView(R.id.tv_recall) as AppCompatTextView?
        private var history: CallHistory? = null

        init {
            // Registered once per holder in init rather than on every bind.
            itemView.setOnLongClickListener(
                DispatchLongClickListener(itemView, this@ConnectedCallHistoryFragment, this, 2.toByte()),
            )
            // Restarts the avatar animation each time a recycled row is attached to the window
            // again.
            itemView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        avatarView?.updateAnimation(true, 1.35f)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                },
            )
        }

        override fun setModel(
            position: Int,
            model: CallHistory?,
        ) {
            // Assigned before the null check, so a null model clears the previous item, and the
            // click handlers, which go through history?.let, then do nothing.
            history = model
            if (model == null) return
            durationGroup?.setVisible(showDuration)
            callStatusView?.setVisible(!showDuration)
            // The live animation and the online dot never show together: the dot needs online == 1
            // and the user not being in a live room.
            livingAnimView?.setVisible(history?.isInLive() == true)
            onlineStatusView?.setVisible(history?.online == 1 && !history!!.isInLive())
            itemView.setSingleClickListener {
                history?.let { historyTmp ->
                    if (!historyTmp.uid.isNullOrEmpty()) {
                        IMChatActivityBuilder(historyTmp.uid)
                            .apply {
                                userName = historyTmp.nickname
                                avatar = historyTmp.avatar
                                verified = historyTmp.verified.toString()
                                gender = historyTmp.gender
                                sourceData = "callHistory_connect"
                            }.jumpToChat(null)
                    }
                }
            }
            avatarView?.setAvatarUrl(history?.avatar.getMediumResizedUrl())
            avatarView?.applyGradients(1, 1)
            groupAvatarView?.loadAvatar(history?.avatar.getMediumResizedUrl(), 200f)
            val tempHistory = history
            // The animated live avatar is shown only when there is a live id and isInLive() is
            // true; otherwise the plain group avatar is shown. Both were loaded with the same URL
            // above.
            if (!history?.liveid.isNullOrEmpty() && (tempHistory != null && tempHistory.isInLive())) {
                avatarView?.visibility = View.VISIBLE
                avatarView?.updateAnimation(true, 1.35f)
                groupAvatarView?.visibility = View.INVISIBLE
            } else {
                avatarView?.visibility = View.INVISIBLE
                groupAvatarView?.visibility = View.VISIBLE
            }
            nameView?.text = history?.nickname
            // The parentheses are always written, so the view is hidden when the remark is blank
            // to avoid showing an empty "(  )".
            remarkView?.text = "( ${history?.relationRemark} )"
            remarkView?.setVisible(!history?.relationRemark.isNullOrBlank())
            verifiedView?.setVisible(history?.isVerified() == true)
            // A missing timestamp is formatted as 0.
            timeView?.text = AppTimeFormatter.formatShortDate(history?.created_at ?: 0)
            callStatusView?.text = history?.status
            // Grey when the peer has read the call, red otherwise.
            callStatusView?.setTextColor(
                Color.parseColor(if (history?.isPeerRead() == true) "#FFAAB7C4" else "#FFFF3C5F"),
            )
            durationView?.text = TimeUtils.formatDuration(model.duration)
            groupAvatarView?.setSingleClickListener {
                jumpToLiveOrUser(history?.liveid, history?.uid)
            }
            avatarView?.setSingleClickListener {
                jumpToLiveOrUser(history?.liveid, history?.uid)
            }
            // business_type "3" selects the audio icons here and below; any other value, null
            // included, selects the video icons.
            videoLogoView?.setImageResource(
                if (history?.business_type == "3") {
                    R.drawable.icon_call_history_audio_gray
                } else {
                    R.drawable.icon_call_history_video_gray
                },
            )
            recallView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (history?.business_type == "3") {
                    R.drawable.icon_call_history_audio
                } else {
                    R.drawable.icon_call_history_video
                },
                0,
                0,
                0,
            )
            // A call-back is skipped when uid is null. Type "3" starts call type 3 with video
            // source "1"; anything else starts call type 0 with source "3".
            callBackView?.setSingleClickListener {
                history?.let {
                    if (it.uid == null) return@let
                    RouterConfig.Video.openVideoCall(
                        targetUserId = it.uid!!,
                        callType = if (it.business_type == "3") 3 else 0,
                        videoSource = if (it.business_type == "3") "1" else "3",
                    )
                }
            }
        }
    }

    /**
     * Load-more is enabled when rows are already shown, or, for an empty adapter, only when this
     * response has items. For example, an empty adapter and an empty first page disable it. Both
     * callers run this before adding the page, so isEmpty reflects the rows shown before this
     * response.
     */
    fun updateRefreshState(model: BizCallHistoryInfo) {
        (binding ?: return).apply {
            subTabPullrefresh.setEnableLoadMore(
                if (adapter.isEmpty) {
                    !model.list.isNullOrEmpty()
                } else {
                    true
                },
            )
            // The no-more-data footer is the inverse of hasMore().
            subTabPullrefresh.setNoMoreData(model.hasMore().not())
        }
    }

    /**
     * Safe to call from several lifecycle callbacks: listLoaded makes the wiring happen once per
     * view, and onDestroyView clears it.
     */
    fun setupList() {
        val viewBinding = binding ?: return
        if (listLoaded) return
        listLoaded = true
        // The loading container must be set before loadList, which drives loadingManager for the
        // loading, empty and error states.
        setLoadingContainer(findView(R.id.feed_lives_container))
        viewBinding.apply {
            subTabPullrefresh.run {
                setOnRefreshListener(refreshListener)
                setOnLoadMoreListener(loadMoreListener)
            }
            rvTabItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            rvTabItems.addItemDecoration(GridItemDecoration(0, 0, 0))
            rvTabItems.adapter = adapter
        }
    }

    /**
     * The listener captures this view's binding, so a response arriving after the view is rebuilt
     * updates the old binding.
     */
    fun loadList() {
        val viewBinding = binding ?: return
        val requestListener =
            object : ModelRequestListener<BizCallHistoryInfo> {
                override fun onError(
                    errno: Int,
                    errmsg: String?,
                    bizInfo: BizInfo<*>?,
                ) {
                    // The full-page error is used only when no rows are shown; otherwise rows stay
                    // and a toast shows errmsg, falling back to the network string when it is
                    // empty.
                    viewBinding.subTabPullrefresh.finishRefresh(false)
                    if (adapter.isEmpty) {
                        loadingManager?.showError()
                    } else {
                        errmsg.orEmpty().let {
                            ToastUtils.showText(if (TextUtils.isEmpty(it)) StringUtils.getString(R.string.wangluo_wu_toast) else it)
                        }
                    }
                }

                override fun onSuccess(bizInfo: BizInfo<*>) {
                }

                override fun onData(bizInfo: BizInfo<*>) {
                    viewBinding.subTabPullrefresh.finishRefresh(true)
                    // A null payload is handled like a failed request.
                    val model =
                        bizInfo.data as BizCallHistoryInfo?
                            ?: return onError(-1, "", null)
                    loadingManager?.hideContainer()
                    offset = model.offset
                    val lastId = model.lastId
                    updateRefreshState(model)
                    val list = model.list
                    if (list.isNullOrEmpty()) { // 第一页数据为空，显示空页面
                        adapter.clear()
                        loadingManager?.showEmpty()
                    } else {
                        // Replaces all rows, so a refresh discards pages appended by load-more.
                        adapter.setData(model.list)
                    }
                }
            }
        // Always asks for the first page for the current user; load-more pages come through the
        // offset kept on the fragment.
        BizCallHistoryRequest().run {
            uid = BizUtils.getSelfUid().orEmpty()
            answer = this@ConnectedCallHistoryFragment.showDuration
            listener = requestListener
            offset = DEFAULT_FLAG
            execute()
        }
        // The loading state is shown only when there are no rows, so a refresh over existing rows
        // keeps them visible.
        if (adapter.isEmpty) {
            loadingManager?.showLoading()
        }
    }

    /**
     * Wiring has to come before loading so the adapter and refresh listeners exist when the
     * response arrives.
     */
    override fun onFirstLoad() {
        setupList()
        loadList()
    }

    override fun onRefresh() {
        setupList()
        val viewBinding = binding ?: return
        if (!isRemoving && !isDetached) {
            // Delayed by 100 ms and skipped while the fragment is being removed or is detached.
            viewBinding.subTabPullrefresh.postDelayed(CallHistoryScrollRefreshTask(viewBinding, 0.toByte()), 100)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCallHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset together with binding, so the next view is wired again and reloaded once in
        // onResume.
        listLoaded = false
        hasLoadedOnResume = false
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        setupList()
        // Loads once per view; later resumes reuse the rows already shown.
        if (!hasLoadedOnResume) {
            hasLoadedOnResume = true
            loadList()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onLoadMore() {
        setupList()
        val viewBinding = binding ?: return
        if (!isRemoving && !isDetached) {
            // This reloads from the first page through loadList and then scrolls to position 0,
            // instead of appending from the stored offset.
            loadList()
            viewBinding.rvTabItems.scrollToPosition(DEFAULT_FLAG)
        }
    }
}
