package chat.bithouse.kachi.room.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.createGradientWithRadius
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showIconToast
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.databinding.RoomBottomViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.data.RoomLevelInfo
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.manager.RoomLinkStatus
import chat.bithouse.kachi.room.vm.RoomGiftVM
import chat.bithouse.kachi.room.vm.RoomLevelVM
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RoomBottomLayoutTask

/**
 *
 * 房间底部Tool 组件
 */

class RoomBottomManager(context: Context) : RoomBaseManager(context) {

    var binding: RoomBottomViewBinding? = null
    var bottomListener: RoomBottomListener? = null
    var levelVM: RoomLevelVM? = null
    var giftVM: RoomGiftVM? = null
    var linkStatus = RoomLinkStatus.IDLE          // 当前状态
    var pkGuideJob: Job? = null
    var likeCountDownJob: Job? = null //喜欢气泡倒计时 job
    private var likeGuideJob: Job? = null

    interface RoomBottomListener {
        fun canInviteToLink(): Boolean

        fun showMoreDialog()

        val roomView: RoomView
    }

    var likeAnimator: ValueAnimator? = null
    var progressValue = 0f

    /** Set while a like request and its animation run. */
    var likeAnimating = false
    /**
     * Identity hash in hex, so log lines from different manager instances in the same room can be
     * told apart.
     */
    val tag = Integer.toHexString(System.identityHashCode(this))

    //点赞的任务信息
    var likeInfo: RoomLevelInfo.Info? = null

    var countDownJob: Job? = null
    var countDownEndMillis = 0L

    var isReleased = false

    /**
     * Toggles isEnabled on the like container, while setClickableState toggles isSelected on the
     * same view; the two flags are independent.
     */
    fun setLikeEnabled(reason: String, enabled: Boolean) {
        val bind = binding ?: return
        val previous = bind.clRoomLike.isEnabled
        bind.clRoomLike.isEnabled = enabled
        Zlog.write(
            "RoomLikeTrace",
            "setViewEnabled manager=$tag liveId=$liveId previous=$previous current=$enabled reason=$reason"
        )
    }

    /**
     * 设置安麦状态
     */
    fun setMuteState(enabled: Boolean, showToast: Boolean) {
        // Does nothing before the binding exists or after it is cleared, including the toast.
        val bind = binding ?: return

        if (!enabled) {
            bind.ivMute.isSelected = false
            bind.ivMute.setImageResource(R.drawable.icon_room_bottom_tool_mute_on)
            if (showToast) {
                val toast = StringUtils.getString(R.string.maikefeng_guanbi_toast)
                showIconToast(R.drawable.icon_room_mic_off, toast)
            }
        } else {
            bind.ivMute.isSelected = true
            bind.ivMute.setImageResource(R.drawable.icon_room_bottom_tool_mute_off)
            if (showToast) {
                val toast = StringUtils.getString(R.string.maikefeng_kaiqi_toast)
                showIconToast(R.drawable.icon_room_mic_on, toast)
            }
        }
        // The right-hand buttons depend on canInviteToLink, so they are re-evaluated after every
        // mute change.
        refreshRightFunction()
    }

    private fun refreshRightFunction() {
        //刷新右侧按钮显示
        bottomListener?.canInviteToLink()
        // With no listener the right-hand buttons are left as they are.
        val show = bottomListener?.canInviteToLink() ?: return
        binding?.let { binding ->
            if (show) {
                binding.ivMute.visibility = View.VISIBLE
            } else {
                binding.ivJoinIcon.visibility = View.VISIBLE
                binding.tvApplyingTitle.visibility = View.GONE
                binding.tvApplyingCount.visibility = View.GONE
                binding.clRightFunction.visibility = View.INVISIBLE
                binding.ivMute.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 根据连麦状态刷新底部按钮
     */
    fun refreshLinkStatus() {
        val listener = bottomListener ?: return
        val linkManager = listener.roomView.linkManager
        // No link manager or no bizLink gives IDLE; no seat gives APPLYING or IDLE; a seat with
        // audio gives ON_MIC, otherwise SILENCE.
        linkStatus = if (linkManager != null) {
            val bizLink = linkManager.bizLink
            if (bizLink != null) {
                val isApplying = bizLink.applyInfo != null
                val seatInfo = linkManager.linkContent?.content
                Zlog.write("Room", "获取链接状态 = isApplying = $isApplying -- seatInfo = $seatInfo")
                if (seatInfo == null) {
                    if (isApplying) RoomLinkStatus.APPLYING else RoomLinkStatus.IDLE
                } else if (linkManager.linkContent?.content?.isAudioEnabled == true) {
                    RoomLinkStatus.ON_MIC
                } else {
                    RoomLinkStatus.SILENCE
                }
            } else {
                RoomLinkStatus.IDLE
            }
        } else {
            RoomLinkStatus.IDLE
        }

        Zlog.write("RoomBottomManager", "refreshLinkStatus-------------->status = $linkStatus")
        when (linkStatus) {
            RoomLinkStatus.IDLE -> {
                bottomListener?.canInviteToLink()
                // A missing listener or binding returns before any view changes. When the user can
                // invite, only the mute button is hidden and the background is not touched.
                val canInvite = bottomListener?.canInviteToLink() ?: return
                val bind = binding ?: return
                if (canInvite) {
                    bind.ivMute.visibility = View.INVISIBLE
                    return
                }
                bind.clGeneral.setBackgroundResource(R.drawable.round100_fcf54c_98e744)
                bind.clRightFunction.visibility = View.VISIBLE
                bind.ivJoinIcon.visibility = View.VISIBLE
                bind.tvApplyingTitle.visibility = View.GONE
                bind.tvApplyingCount.visibility = View.GONE
                bind.ivMute.visibility = View.INVISIBLE
                bind.tvApplyingCount.text = ""
            }

            RoomLinkStatus.APPLYING -> {
                bottomListener?.canInviteToLink()
                val canInvite = bottomListener?.canInviteToLink() ?: return
                val bind = binding ?: return
                // While applying, users who can invite see no change.
                if (!canInvite) {
                    bind.clGeneral.setBackgroundResource(R.drawable.round100_4d001124)
                    bind.clRightFunction.visibility = View.VISIBLE
                    bind.ivJoinIcon.visibility = View.GONE
                    bind.tvApplyingTitle.visibility = View.VISIBLE
                    bind.tvApplyingCount.visibility = View.VISIBLE
                    bind.ivMute.visibility = View.INVISIBLE
                }
            }

            RoomLinkStatus.ON_MIC -> {
                //处于麦上，根据麦克风是否开启，显示标注
                var isMicOn = true
                val model = bottomListener?.roomView?.seatManager?.findSeatViewByUid(BizUtils.uid)?.model
                if (model != null) {
                    isMicOn = model.isMicEnabled
                }
                val icon = if (isMicOn) {
                    R.drawable.icon_room_bottom_tool_mute_off
                } else {
                    R.drawable.icon_room_bottom_tool_mute_on
                }
                binding?.ivMute?.setImageResource(icon)
                binding?.ivMute?.isSelected = isMicOn
                refreshRightFunction()
            }

            RoomLinkStatus.SILENCE -> {
                refreshRightFunction()
                // Forces the muted icon without a toast; setMuteState runs refreshRightFunction a
                // second time.
                setMuteState(false, false)
            }

            else -> {}
        }
    }

    fun setInPending(info: RoomLevelInfo.Info, reason: String) {
        val bind = this.binding ?: return
        Zlog.write(
            "RoomLikeTrace",
            "setInPending manager=$tag liveId=$liveId reason=$reason taskNo=${info.taskNo} status=${info.taskStatus} total=${info.totalSeconds} remaining=${info.remainingSeconds}"
        )
        bind.ivLike.visibility = View.GONE
        bind.ivLikeBg.visibility = View.GONE
        bind.vLikeState.setBackgroundResource(R.drawable.round100_33ffffff)
        bind.pbEnableClick.visibility = View.GONE
        // Pending state still marks the container selected, the same as the default state.
        setClickableState(true, "pending:$reason", info)

        bind.lottieLikeEnable.visibility = View.VISIBLE

        // Missing tags give an empty tag, and a missing feed gives level 0 and not followed.
        val tagId = roomInfo?.feed?.roomTags?.firstOrNull()?.id ?: ""
        val partyLevel = roomInfo?.feed?.roomLevel ?: 0
        val followStatus = roomInfo?.feed?.followStatus ?: false
        // like_type is "1" without a reward and "2" with one.
        val iconType = if (info.reward == null) "1" else "2"
        val taskCount = info.reward?.taskCount ?: ""

        EventAgentWrapper.track(
            "like_icon_expo",
            Pair("party_id", liveId),
            Pair("tag_info", tagId),
            Pair("party_level", partyLevel.toString()),
            Pair("like_type", iconType),
            Pair("task_cnt", taskCount),
            Pair("if_follow", if (followStatus || isOwner()) "1" else "0")
        )
    }

    fun setDefaultDisabled(info: RoomLevelInfo.Info?, reason: String) {
        val bind = this.binding ?: return
        Zlog.write(
            "RoomLikeTrace",
            "setDefaultDisabled manager=$tag liveId=$liveId reason=$reason taskNo=${info?.taskNo} status=${info?.taskStatus} total=${info?.totalSeconds} remaining=${info?.remainingSeconds}"
        )
        bind.clRoomLike.visibility = View.VISIBLE
        bind.ivLike.visibility = View.VISIBLE
        bind.ivLikeBg.visibility = View.GONE
        bind.ivLike.setImageResource(R.drawable.icon_room_bottom_tool_like)
        bind.vLikeState.setBackgroundResource(R.drawable.round100_80767676)
        // Progress is reset so a later show does not start from a stale value.
        bind.pbEnableClick.progress = 0
        bind.pbEnableClick.visibility = View.GONE
        setClickableState(true, "defaultDisabled:$reason", info)
        bind.lottieLikeEnable.visibility = View.GONE
    }

    fun setClickableState(enabled: Boolean, reason: String, info: RoomLevelInfo.Info?) {
        val bind = binding ?: return
        val previous = bind.clRoomLike.isSelected
        bind.clRoomLike.isSelected = enabled
        Zlog.write(
            "RoomLikeTrace",
            "setClickable manager=$tag liveId=$liveId previous=$previous current=$enabled reason=$reason taskNo=${info?.taskNo} status=${info?.taskStatus} total=${info?.totalSeconds} remaining=${info?.remainingSeconds} animatorRunning=${likeAnimator?.isRunning} animatorValue=${likeAnimator?.animatedValue}"
        )
    }

    fun playLikeAnimation(uid: String) {
        val bind = this.binding ?: return
        bind.lottieLikeAnimation.apply {
            visibility = View.VISIBLE
            progress = 0f
            repeatCount = 0
            playAnimation()
            // The current user's own like plays fully opaque; likes from others play at 0.3 alpha.
            alpha = if (BizUtils.uid == uid) {
                1f
            } else {
                0.3f
            }
        }
    }

    fun showLikeGuide(tip: String?, reason: String, desType: Int?) {
        val bind = binding ?: return
        val colors = intArrayOf(
            BizUtils.app.getColor(R.color.color_red_ffbd45f9),
            BizUtils.app.getColor(R.color.color_red_ffbd45f9),
            BizUtils.app.getColor(R.color.color_red_ffbd45f9)
        )

        val background = createGradientWithRadius(
            colors,
            12f, BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
        )
        bind.clLikeEnter.background = background
        bind.tvLikeEnterEnd.text = tip

        // Posted to the root so it runs on a later main-thread pass, after the background and text
        // above are set.
        bind.clRoomBottomRoot.post(RoomLayoutUpdater(bind, desType, this, 0.toByte()))
        val listener = LikeGuideClick(this, reason)
        bind.clLikeEnter.setSingleClickListener(listener)
    }

    /**
     * 加载点赞气泡倒计时
     */
    suspend fun likeGuideCountDown(
        roomBottomManager: RoomBottomManager,
        countDown: Int? = 5000
    ) {
        // A null countDown falls back to 5000 ms, the same as the default.
        val countDownVal = countDown?.toLong() ?: 5000L
        delay(countDownVal)
        // Reads the binding after the delay, so nothing happens if it was cleared meanwhile.
        roomBottomManager.binding?.clLikeEnter?.visibility = View.GONE
    }

    /** Restarts the like guide countdown of [seconds]; the guide hides when it ends. */
    fun restartLikeGuide(seconds: Int) {
        likeGuideJob?.cancel()
        likeGuideJob = lifecycleOwner.lifecycleScope.launch { LikeGuideCollect(seconds, this@RoomBottomManager).collect() }
    }

    fun cancelLikeAnimation() {
        countDownJob?.cancel()
        countDownJob = null
        // Zero marks that no countdown is active.
        countDownEndMillis = 0L
        likeAnimator?.cancel()
        likeAnimator = null
    }

    override fun onRoomDestroy() {
        release()
    }

    /**
     * The log comes before cancelLikeAnimation so it still records the animator state. Clearing
     * the listener makes later link and PK refreshes return early.
     */
    override fun release() {
        super.release()
        Zlog.write(
            "RoomLikeTrace",
            "onDestroy manager=$tag liveId=$liveId animatorRunning=${likeAnimator?.isRunning} animatorValue=${likeAnimator?.animatedValue}"
        )
        // Unregistered so IM events stop reaching a released manager.
        EventBusManager.getInstance().eventBus.unregister(this)
        bottomListener = null
        linkStatus = RoomLinkStatus.IDLE
        cancelLikeAnimation()
        pkGuideJob?.cancel()
        pkGuideJob = null
        likeCountDownJob?.cancel()
        likeCountDownJob = null
        likeGuideJob?.cancel()
        likeGuideJob = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IMEvent?) {
        // Events that arrive while the activity is finishing are dropped.
        if (activity?.isFinishing == true) {
            return
        }
        if (event == null) {
            return
        }
        when (event.event) {
            2 -> {
                updateRedDot(true)
            }
        }
    }

    fun hidePkViews() {
        val bind = binding ?: return
        bind.spacePkEnd.visibility = View.GONE
        bind.ivPkDownArrow.visibility = View.GONE
        bind.clPkEnter.visibility = View.GONE
    }

    fun hideLikeViews() {
        val bind = binding ?: return
        bind.spaceLikeEnd.visibility = View.GONE
        bind.ivLikeDownArrow.visibility = View.GONE
        bind.clLikeEnter.visibility = View.GONE
        bind.spaceLikeGiftEnd.visibility = View.GONE
        bind.ivLikeGiftDownArrow.visibility = View.GONE
        bind.clLikeGiftEnter.visibility = View.GONE
    }

    fun updateRedDot(isFollow: Boolean) {
        val num = BizIM.getInstance().unreadCount
        val bind = this.binding ?: return
        setVisible(bind.tvReddotNum, isFollow && num > 0)
        // Counts above 99 show "99+", e.g. 150 gives "99+" and 42 gives "42". The text is set even
        // when the badge is hidden.
        bind.tvReddotNum.text = if (num > 99) "99+" else num.toString()
    }

    fun initData(data: RoomInfo) {
        // Like state is reset before the online task is requested, so a previous room's task or
        // view tag is not carried over.
        roomInfo = data
        cancelLikeAnimation()
        likeInfo = null
        val view: View? = this@RoomBottomManager.binding?.clRoomLike
        view?.tag = null
        setDefaultDisabled(null, "room_init")
        setLikeEnabled("room_init", true)
        Zlog.write("RoomLikeTrace", "initData manager=$tag liveId=$liveId request=getOrReset")
        this@RoomBottomManager.levelVM?.getOrResetOnlineTask(liveId, "room_init", false)

        // The previous countdown is cancelled so only one is active; the like bubble hides 5000 ms
        // after init. The job ends with the lifecycle of lifecycleOwner.
        likeCountDownJob?.cancel()
        likeCountDownJob = lifecycleOwner.lifecycleScope.launch {
            likeGuideCountDown(this@RoomBottomManager)
        }
    }

    fun checkPkGuide() {
        val canInviteToLink = bottomListener?.canInviteToLink() ?: return
        val bind = this.binding ?: return
        // Users who can invite see the admin panel only in mic_mode 1; otherwise the right-hand
        // area stays invisible, but its space is kept.
        if (canInviteToLink) {
            if (roomInfo?.feed?.mic_mode == 1) {
                bind.clRightFunction.visibility = View.VISIBLE
                bind.clAdmin.visibility = View.VISIBLE
                bind.clGeneral.visibility = View.GONE
                bind.ivMute.visibility = View.INVISIBLE
            } else {
                bind.clRightFunction.visibility = View.INVISIBLE
                bind.clAdmin.visibility = View.GONE
                bind.clGeneral.visibility = View.GONE
                bind.ivMute.visibility = View.INVISIBLE
            }
        } else {
            bind.clRightFunction.visibility = View.VISIBLE
            bind.clAdmin.visibility = View.GONE
            bind.clGeneral.visibility = View.VISIBLE

            bind.ivJoinIcon.visibility = View.VISIBLE
            bind.tvApplyingTitle.visibility = View.GONE
            bind.tvApplyingCount.visibility = View.GONE
            bind.ivMute.visibility = View.INVISIBLE
        }
        // The link-state refresh runs after the base layout above and may override those
        // visibilities.
        refreshLinkStatus()

        val canRefreshPk = bottomListener?.roomView?.permissionManager?.hasPermission("pk") ?: false

        //显示尾部引导气泡，每个房间只显示一次
        if (canRefreshPk && isOwner()) {
            val showGuide = liveId + "_pk_guide"
            if (!PreferenceHelper.getBoolean(showGuide, false)) {
                PreferenceHelper.putBoolean(showGuide, true)
            } else {

                return
            }
        } else {
            return
        }
        val binding = this.binding ?: return

        val colors = intArrayOf(
            BizUtils.app.getColor(R.color.color_red_b601b3),
            BizUtils.app.getColor(R.color.color_blue_490d98),
            BizUtils.app.getColor(R.color.color_blue_251c8e)
        )

        val radius = 16.dpToPxInt()
        // 创建渐变 Drawable
        val background = createGradientWithRadius(
            colors,
            radius.toFloat(), BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
        )

        // 设置背景
        binding.clPkEnter.background = background
        binding.tvPkEnterStart.text = ""
        binding.tvPkEnterEnd.text = StringUtils.getString(R.string.PK_bubble_des)

        //上报
        val partyLevel = roomInfo?.feed?.roomLevel ?: 0
        val labelId = roomInfo?.feed?.roomTags?.firstOrNull()?.id ?: ""
        val followStatus = roomInfo?.feed?.followStatus ?: false
        EventAgentWrapper.track(
            "func_bubble_expo",
            Pair("bubble_name", "PK"),
            Pair("party_id", liveId),
            Pair("tag_info", labelId),
            Pair("if_follow", if (followStatus || isOwner()) "1" else "0"),
            Pair("party_level", partyLevel.toString())
        )

        // Posted so the layout task runs after the bubble content above is applied.
        binding.clRoomBottomRoot.post(RoomBottomLayoutTask(binding, 0.toByte()))

        // 设置点击事件
        val pkGuideClickListener = RoomBottomManagerPkGuideClick(this, labelId, followStatus, partyLevel)
        binding.clPkEnter.setSingleClickListener(pkGuideClickListener)

        //倒计时自己消失 : 使用带生命周期的协程
        pkGuideJob?.cancel()
        pkGuideJob = lifecycleOwner.lifecycleScope.launch {
            hidePkGuideAfterCountdown()
        }
    }


    companion object {

        /**
         * Callable from Java as a static method on RoomBottomManager.
         */
        @JvmStatic
        fun showLikeGiftEnter(
            manager: RoomBottomManager,
            info: RoomLevelInfo.Info,
            tip: String,
            reason: String
        ) {

            val binding = manager.binding ?: return
            val colors = intArrayOf(
                BizUtils.app.getColor(R.color.color_red_ffbd45f9),
                BizUtils.app.getColor(R.color.color_red_ffbd45f9),
                BizUtils.app.getColor(R.color.color_red_ffbd45f9)
            )

            val background = createGradientWithRadius(
                colors,
                12f, BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
            )
            binding.clLikeGiftEnter.background = background
            //文本居右
            binding.tvLikeGiftEnterEnd.text = tip
            // Text direction is set only for RTL and is not reset here for LTR.
            if (BizUtils.isRtl()) {
                binding.tvLikeGiftEnterEnd.textDirection = View.TEXT_DIRECTION_RTL
            }
            val iconView = binding.ivLikeGiftIcon
            val icon = info.reward?.icon
            val imageLoader = Coil.imageLoader(iconView.context)
            val request = ImageRequest.Builder(iconView.context)
                .data(icon)
                .target(iconView)
                .build()
            imageLoader.enqueue(request)

            binding.tvLikeGiftCount.text = info.reward?.numsStr

            // Posted after the icon request is queued and the count is set.
            binding.clRoomBottomRoot.post(RoomBottomLayoutTask(binding, manager))
            val listener = LikeGiftGuideClick(manager, reason)
            binding.clLikeGiftEnter.setSingleClickListener(listener)
        }

    }
}
