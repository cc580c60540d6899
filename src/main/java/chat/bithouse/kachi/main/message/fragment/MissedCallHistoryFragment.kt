/*
 * Shows the missed-call history in a pull-to-refresh RecyclerView and drives its paging. The view
 * binding lives from onCreateView to onDestroyView, and methods that touch views return early when
 * it is null. initList wires listeners, layout manager and adapter once per view, and onResume
 * starts the first loadList once per view. loadList replaces the adapter's data with the first
 * page, while LoadMoreRequestListener appends later pages and writes offset back here; both call
 * updateRefreshState. A CallHistoryRefreshEvent from EventBus re-runs onRefresh, and each row can
 * open a chat, a live room, a profile or a call-back.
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
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizCallHistoryInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.CallHistory
import chat.bithouse.kachi.biz.base.event.CallHistoryRefreshEvent
import chat.bithouse.kachi.biz.base.event.CallHistoryUnReadEvent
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
import chat.bithouse.kachi.manager.EventBusManager
import com.airbnb.lottie.LottieAnimationView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallHistoryScrollRefreshTask
import unnamed.DispatchLongClickListener
import unnamed.MissedCallHistoryRefreshListener

class MissedCallHistoryFragment : BaseFragment(), IRefresh {
    /**
     * Non-null only between onCreateView and onDestroyView; callers copy it into a local and bail
     * out when it is null.
     */
    var binding: FragmentCallHistoryBinding? = null
    /**
     * Guards initList so listeners, decoration and adapter are attached once per view; reset in
     * onDestroyView.
     */
    private var initialized = false
    /**
     * Makes only the first onResume of each view load data; reset in onDestroyView.
     */
    private var dataRequested = false
    /**
     * Paging offset from the latest response; both loadList and LoadMoreRequestListener overwrite
     * it.
     */
    var offset = 0
    /**
     * When true, rows show the duration group and hide the status text, and when false the
     * reverse; the same value is sent as the request's answer flag.
     */
    var showDuration = true
    val adapter: BaseRVAdapter<CallHistory> = object : BaseRVAdapter<CallHistory>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_call_history, parent, false)
                return CallHistoryViewHolder(view)
            }

            // Looks up the row's views once in init and rebinds them per item in bind. Click
            // handlers read model at click time, so a recycled holder always acts on the item it
            // currently shows.
            private inner class CallHistoryViewHolder(view: View) : BaseViewHolder<CallHistory?>(view) {
                private val avatarView: LivePowerRoundedView?
                private val groupAvatarView: AppCompatImageView?
                private val nameView: TextView?
                private val remarkView: TextView?
                private val livingAnim: LottieAnimationView?
                private val callBackView: View?
                private val durationView: TextView?
                private val durationGroup: Group?
                private val callStatusView: TextView?
                private val timeView: TextView?
                private val videoLogoView: ImageView?
                private val recallView: AppCompatTextView?
                private val onlineStatusView: View?

                override fun bind(index: Int, data: CallHistory?) {
                    // A null item sets model to null and returns without touching the views, so
                    // the click handlers then do nothing.
                    model = data as CallHistory?
                    model?:return
                    durationGroup?.setVisible(showDuration)
                    callStatusView?.setVisible(!showDuration)
                    livingAnim?.setVisible(model!!.isInLive())
                    // The online dot needs online equal to 1 and the user not being live, so it
                    // never shows together with the live animation.
                    onlineStatusView?.setVisible(model!!.online==1&&!model!!.isInLive())
                    // Tapping the row opens a chat with this user, tagged with source
                    // "callHistory_miss"; a null or empty uid does nothing.
                    itemView.setSingleClickListener {
                        model?.let {
                            if (it.uid.isNullOrEmpty()) return@let
                            IMChatActivityBuilder(it.uid).apply {
                                userName = it.nickname
                                avatar = it.avatar
                                verified = it.verified.toString()
                                gender = it.gender
                                source = "callHistory_miss"
                            }.jumpToChat(null)

                        }
                    }
                    avatarView?.setAvatar(model!!.avatar.getMediumResizedUrl())
                    avatarView?.applyGradients(1, 1)
                    groupAvatarView?.loadAvatar(model!!.avatar.getMediumResizedUrl(), 200f)

                    // Live with a non-empty liveid shows the animated avatar and hides the static
                    // one; otherwise the reverse. INVISIBLE keeps each view's layout space.
                    if (!model!!.liveid.isNullOrEmpty() && model!!.isInLive()) {
                        avatarView?.visibility = View.VISIBLE
                        avatarView?.updateAnimation(true, 1.35f)
                        groupAvatarView?.visibility = View.INVISIBLE
                    } else {
                        avatarView?.visibility = View.INVISIBLE
                        groupAvatarView?.visibility = View.VISIBLE
                    }

                    // The remark view is hidden for a blank remark, but its text is still set
                    // below, e.g. "( null )" while hidden.
                    remarkView?.setVisible(!(model!!.relationRemark.isNullOrBlank()))
                    nameView?.text = model!!.nickname
                    remarkView?.text = "( ${model!!.relationRemark} )"
                    timeView?.text = AppTimeFormatter.formatShortDate(model!!.created_at)

                    callStatusView?.text = model!!.status
                    // Peer-read and unread calls get different status colours.
                    callStatusView?.setTextColor(Color.parseColor(if (model!!.isPeerRead()) "#FFAAB7C4" else "#FFFF3C5F"))
                    durationView?.text = TimeUtils.formatDuration(model!!.duration)

                    groupAvatarView?.setSingleClickListener {
                        jumpToRoomOrUser(this.model?.liveid, this.model?.uid)
                    }
                    avatarView?.setSingleClickListener {
                        jumpToRoomOrUser(this.model?.liveid, this.model?.uid)
                    }
                    // business_type "3" selects the audio icons here and below; any other value,
                    // including null, selects the video icons.
                    videoLogoView?.setImageResource(
                        if (this.model!!.business_type == "3")     R.drawable.icon_call_history_audio_gray else  R.drawable.icon_call_history_video_gray
                    )
                    recallView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                       if (this.model!!.business_type == "3")      R.drawable.icon_call_history_audio else  R.drawable.icon_call_history_video,
                        0,0,0
                    )
                    callBackView?.setSingleClickListener {
                        // The call uses the same split: type "3" starts callType 3 with
                        // videoSource "4", anything else callType 0 with videoSource "3". A null
                        // uid aborts the click.
                        RouterConfig.Video.openVideoCall(
                            model?.uid?:return@setSingleClickListener, callType = if (this.model?.business_type == "3") 3 else 0,
                            videoSource = if (this.model?.business_type == "3") "4" else "3",
                        )
                    }
                }
                private var model: CallHistory? = null
                init {
                    view.setOnLongClickListener(DispatchLongClickListener(view, this@MissedCallHistoryFragment, this, 3.toByte()))
                    // The attach listener reads avatarView only when it fires, after init has
                    // assigned it. It restarts the avatar animation each time the row re-enters
                    // the window.
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            avatarView?.updateAnimation(true, 1.35f)
                        }

                        override fun onViewDetachedFromWindow(v: View) {

                        }
                    })
                    avatarView = findView(R.id.img_user_avatar_live) as LivePowerRoundedView?
                    groupAvatarView = findView(R.id.img_group_avatar) as AppCompatImageView?
                    nameView = findView(R.id.nameTV) as TextView?
                    remarkView = findView(R.id.remarkTV) as TextView?
                    livingAnim = findView(R.id.anim_living) as LottieAnimationView?
                    onlineStatusView = findView(R.id.v_online_status)
                    callBackView = findView(R.id.callBackView)
                    durationView = findView(R.id.durationTV) as TextView?
                    durationGroup = findView(R.id.durationGroup) as Group?
                    callStatusView = findView(R.id.callStatusTV) as TextView?
                    timeView = findView(R.id.timeTV) as TextView?
                    videoLogoView = findView(R.id.videoLogoIV) as ImageView?
                    recallView = findView(R.id.tv_recall) as AppCompatTextView?
                }
            }
        }


    private val refreshListener = MissedCallHistoryRefreshListener(this)

    private val loadMoreListener = MissedCallHistoryRefreshListener(this)

    /**
     * With an empty adapter, load more is enabled only if this response has rows; once rows exist
     * it stays enabled. Example: an empty adapter plus an empty list gives false. No-more-data
     * follows hasMore() in every case. In loadList this runs before setData, so isEmpty reflects
     * the rows before the new page.
     */
    fun updateRefreshState(callHistoryInfo: BizCallHistoryInfo) {
        val binding = binding?:return

        val hasData = if (adapter.isEmpty )  !callHistoryInfo.list.isNullOrEmpty() else true

        binding.subTabPullrefresh.setEnableLoadMore(hasData)
        binding.subTabPullrefresh.setNoMoreData(!callHistoryInfo.hasMore())
    }

    private fun initList() {
        val binding = binding?:return

        if (initialized) return

        initialized = true
        setLoadingContainer(findView(R.id.feed_lives_container))

        val refreshLayout = binding.subTabPullrefresh
        refreshLayout.setOnRefreshListener(refreshListener)
        refreshLayout.setOnLoadMoreListener(loadMoreListener)

        binding.rvTabItems.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvTabItems.addItemDecoration(GridItemDecoration(0, 0, 0))
        binding.rvTabItems.adapter = adapter
    }

    fun loadList() {
        val binding = binding?:return

        val requestListener = object : ModelRequestListener<BizCallHistoryInfo> {
            override fun onSuccess(info: BizInfo<*>?) {}

            // The refresh spinner is stopped before the payload is checked. A null payload is
            // passed to onError with code -1 and handled like a failed request.
            override fun onData(info: BizInfo<*>) {
                binding.subTabPullrefresh.finishRefresh(true)

                val callHistoryInfo = info.data as BizCallHistoryInfo?
                if (callHistoryInfo == null) {
                    onError(-1, "", null)
                    return
                }
                loadingManager?.hideContainer()

                // 刷新未读数事件
                EventBusManager.instance.eventBus.post(CallHistoryUnReadEvent(callHistoryInfo.hasUnRead))

                offset = callHistoryInfo.offset
                val lastId = callHistoryInfo.lastId
                updateRefreshState(callHistoryInfo)

                adapter.apply {
                    // A non-empty first page replaces all rows. An empty one clears them and shows
                    // the empty state, so old rows never remain after a refresh that returns
                    // nothing.
                    if (!callHistoryInfo.list.isNullOrEmpty()) {
                        setData(callHistoryInfo.list)
                    }else{
                        clear()
                        this@MissedCallHistoryFragment.loadingManager?.showEmpty()
                    }
                }

            }

            override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
                binding.subTabPullrefresh.finishRefresh(false)
                // With no rows the container shows the error state. With rows they stay visible
                // and only a toast appears, using a default string when message is empty.
                if (adapter.isEmpty) {
                    loadingManager?.showError()
                } else {
                    ToastUtils.showText(if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
                }
            }
        }

        val uid = BizUtils.uid
        val request = BizCallHistoryRequest().apply {
            // An absent user id is sent as an empty string.
            this.uid = uid ?: ""
            answer = showDuration
            offset = 0
            listener = requestListener
        }
        request.execute()

        // The loading state is shown only for an empty list, so a refresh keeps existing rows on
        // screen.
        if (adapter.isEmpty) {
            loadingManager?.showLoading()
        }
    }

    /**
     * Attaches the list if it is not yet wired, then loads the first page.
     */
    override fun reload() {
        initList()
        loadList()
    }

    override fun onRefresh() {
        initList()

        val binding = this.binding?:return
        // Skips the refresh while the fragment is being removed or detached. The task is posted on
        // the refresh layout to run 100 ms later rather than immediately.
        if (isRemoving||isDetached)return
        binding.subTabPullrefresh.postDelayed(CallHistoryScrollRefreshTask(binding, 1.toByte()), 100)
    }

    override fun onLoadMore() {
        initList()

        val binding = this.binding?:return
        if (isRemoving||isDetached)return

        // Runs the same first-page load as a refresh, then scrolls back to the first row.
        loadList()
        binding.rvTabItems.scrollToPosition(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCallHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens here rather than in onDestroyView, so events can still arrive
        // while the view is gone. onRefresh then returns early because binding is null.
        EventBusManager.instance.eventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these lets a recreated view get fresh wiring in initList and a new first load
        // on its next onResume.
        initialized = false
        dataRequested = false
        binding = null
    }

    /**
     * Delivered on the main thread, because onRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CallHistoryRefreshEvent) {
        this.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        initList()
        if (!dataRequested) {
            dataRequested = true
            loadList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The isRegistered check prevents a second register, which greenrobot EventBus rejects.
        // This can happen when the view is recreated while the fragment is still registered.
        if (!EventBusManager.instance.eventBus.isRegistered(this)) {
            EventBusManager.instance.eventBus.register(this)
        }

    }

    companion object {
        /**
         * A non-empty liveId wins and opens the room with enterWay "call_history". Otherwise a
         * non-empty uid opens the profile, and when both are empty nothing happens.
         */
        fun jumpToRoomOrUser(liveId: String?, uid: String?) {
            if (!TextUtils.isEmpty(liveId)) {
                val builder = RoomJumpBuilder.create(liveId!!)
                builder.enterWay = "call_history"
                builder.navigate()
            } else if (!TextUtils.isEmpty(uid)) {
                UserDetailBuilder(uid!!)
                    .jump()
            }
        }

    }
}
