/*
 * Shows and tears down the end-of-PK result panel in a room. initView inflates the panel hidden
 * and subscribes to the PK view model's restart results; showResult fills the panel from a
 * RoomPKProgressBean; hideResult hides it and restores the avatar-frame mask state. initView must
 * run first, because both showResult and hideResult return early while binding is null. The three
 * methods share state through binding, isShowingResult and resultListener, whose roomView gives
 * access to the seat manager and its avatar frame controller. Panel buttons close it locally, send
 * a close notice over the socket, or ask the view model for a new PK, whose outcome comes back
 * through the collector set up in initView.
 */
package chat.bithouse.kachi.room.manager.pk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.utils.decodeFromAssets
import chat.bithouse.kachi.biz.link.data.RoomPKProgressBean
import chat.bithouse.kachi.biz.link.data.RoomPKResultCloseNotify
import chat.bithouse.kachi.databinding.RoomPkResultViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.room.dialog.pk.RoomPKFaqDialog
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.pk.vm.RoomPKVM
import chat.bithouse.kachi.room.view.RoomAvatarFrameRenderMode
import chat.bithouse.kachi.room.view.RoomLinkPKSeatView
import chat.bithouse.kachi.room.view.RoomLinkSeatView
import chat.bithouse.kachi.room.view.RoomPKResultListener
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import unnamed.SwitchTask
import unnamed.CommonUtils
import unnamed.ViewSlideRunnable

/**
 * Uses the inherited context, view, liveId, lifecycleOwner, fragmentManager and destroyed flag,
 * and registers itself as the root view's attach-state listener, so RoomBaseManager must provide
 * all of these.
 */
class RoomPKResultManager(context: Context) : RoomBaseManager(context) {
    /**
     * Null until initView inflates it; while it is null, showResult returns at once and hideResult
     * only resets isShowingResult.
     */
    var binding: RoomPkResultViewBinding? = null
    /**
     * Set only when the context is a FragmentActivity; otherwise no restart results are collected
     * and the PK-again confirmation starts nothing.
     */
    var pkViewModel: RoomPKVM? = null

    /** 是否处于展示PK结果状态中 */
    var isShowingResult = false

    /**
     * Cleared on room destroy and on release; after that, gift refresh, profile opening,
     * avatar-frame cleanup and the admin check are skipped, and the admin check falls back to
     * false.
     */
    var resultListener: RoomPKResultListener? = null

    override fun onRoomDestroy() {
        resultListener = null
    }

    override fun release() {
        super.release()
        resultListener = null
    }

    fun initView() {
        // Inflated with no parent and without attaching, so the code that reads view must add it
        // to a container itself.
        binding = RoomPkResultViewBinding.inflate(LayoutInflater.from(context), null, false)

        val rootView = binding?.root
        if (rootView != null) {
            view = rootView
            // The manager receives attach and detach callbacks for this root, so it must implement
            // the listener interface.
            rootView.addOnAttachStateChangeListener(this)
            val pkBinding = binding
            if (pkBinding != null) {
                // The result panel starts hidden and becomes visible only in showResult.
                pkBinding.includeResult.root.visibility = View.GONE

                val activity = context as? FragmentActivity
                if (activity != null) {
                    pkViewModel = CommonUtils.getViewModel(activity, RoomPKVM::class.java)

                    // The collector lives as long as lifecycleOwner, so it keeps receiving restart
                    // results across several showResult calls.
                    lifecycleOwner.launch {
                        pkViewModel?.results?.collect {
                            // Results carry the live id of the room that sent them; results for
                            // any other room are dropped, so another room's restart cannot close
                            // this panel.
                            if (isActiveRoom(it.sourceLiveId)) {
                                val result = it.result
                                // Both outcomes undo the disabled button and spinner set in
                                // onSure, so a failed restart lets the admin tap again.
                                pkBinding.includeResult.tvPkAgain.isEnabled = true
                                pkBinding.includeResult.pbRestartLoading.visibility = View.GONE
                                if (result.isSuccess) {
                                    // Only a successful restart closes the panel, and the anchors'
                                    // gift counts are refreshed at the same time.
                                    hideResult(true)
                                }
                                val exception = result.exceptionOrNull()
                                if (exception != null) {
                                    // Failures are shown as a toast; an exception without a
                                    // message gives an empty toast text.
                                    showToastMessage(exception.message ?: "")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 隐藏结果
     * @param refreshGifts 是否更新主播的礼物数量
     */
    fun hideResult(refreshGifts: Boolean) {
        // Cleared before the binding check, so the flag drops even if the panel was never
        // inflated.
        isShowingResult = false
        val root = binding ?: return
        root.includeResult.root.visibility = View.GONE
        if (refreshGifts) {
            resultListener?.roomView?.seatManager?.refreshGiftCount()
        }
        // Both result animations are cleared so a later showResult starts from empty views.
        root.includeResult.svgaLeftResult.clear()
        root.includeResult.svgaRightResult.clear()

        // Undoes what the surface render path sets up: the PK result on the controller, the
        // overlay under this key, and the saved mask background.
        resultListener?.roomView?.seatManager?.avatarFrameController?.let { controller ->
            controller.clearPkResult()
            controller.surfaceView?.removeOverlay("pk_result_mask")
            // restore the background the controller saved for the result mask
            val maskedView = controller.maskedViewRef?.get()
            val maskedBackground = controller.maskedBackground
            // The background is put back only when both the view reference and the saved drawable
            // are still present; either way both references are cleared below, so a second call
            // restores nothing.
            if (maskedView != null && maskedBackground != null) {
                maskedView.background = maskedBackground
            }
            controller.maskedViewRef = null
            controller.maskedBackground = null
        }
    }

    /** 展示PK结果 */
    fun showResult(bean: RoomPKProgressBean) {
        // Returns before setting isShowingResult, so the flag stays false when the panel was never
        // inflated.
        val root = binding ?: return
        isShowingResult = true

        // A missing listener chain counts as not admin, which gives the non-admin buttons and the
        // countdown.
        val isAdmin = resultListener?.roomView?.permissionManager?.isAdmin() ?: false
        // exp_user is "1" for admins and "2" for everyone else.
        EventAgentWrapper.track("PK_end_page_expo", "exp_user" to if (isAdmin) "1" else "2")

        root.includeResult.root.visibility = View.VISIBLE
        // Mirrors the seat content horizontally in right-to-left layouts; the scale is only ever
        // set here, never reset.
        if (BizUtils.isRtl()) {
            root.includeResult.ivSeatContent.scaleX = -1f
        }
        root.includeResult.vPkBg.setBackgroundResource(R.drawable.bg_room_pk_seat_content_result)
        root.includeResult.clPkResult.visibility = View.VISIBLE
        root.includeResult.ivPkImageStatic.visibility = View.VISIBLE

        // A missing campScore or side defaults to 0 and shows as a draw. For example, left
        // isWinner 1 and right 2 pick the victory asset on the left and the fail asset on the
        // right.
        val ourResult = bean.campScore?.left?.isWinner ?: 0
        val theirResult = bean.campScore?.right?.isWinner ?: 0

        val ourResultName = when (ourResult) {
            1 -> "svga_room_pk_result_victory.svga"
            // Draws use a different asset on each side, red on the left and blue on the right;
            // wins and losses share one asset.
            0 -> "svga_room_pk_result_red_draw.svga"
            else -> "svga_room_pk_result_fail.svga"
        }
        val theirResultName = when (theirResult) {
            1 -> "svga_room_pk_result_victory.svga"
            0 -> "svga_room_pk_result_blue_draw.svga"
            else -> "svga_room_pk_result_fail.svga"
        }

        val resultBinding = binding
        if (resultBinding != null) {
            // In SURFACE render mode the animation views stay invisible and SwitchTask receives
            // the chosen assets, posted to run after this method returns; in any other mode the
            // animations are decoded straight from assets here.
            if (resultListener?.roomView?.seatManager?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE) {
                resultBinding.includeResult.svgaLeftResult.visibility = View.INVISIBLE
                resultBinding.includeResult.svgaRightResult.visibility = View.INVISIBLE
                resultBinding.includeResult.clPkResult.post(SwitchTask(
                    this,
                    resultBinding,
                    ourResultName,
                    theirResultName,
                    8
                ))
            } else {
                resultBinding.includeResult.svgaLeftResult.visibility = View.VISIBLE
                resultBinding.includeResult.svgaRightResult.visibility = View.VISIBLE
                resultBinding.includeResult.svgaLeftResult.decodeFromAssets(ourResultName, 24)
                resultBinding.includeResult.svgaRightResult.decodeFromAssets(theirResultName, 24)
            }
        }

        // Admins get the again and quit buttons; other users get only the custom quit button,
        // which is driven by the countdown below.
        if (isAdmin) {
            root.includeResult.tvPkAgain.visibility = View.VISIBLE
            root.includeResult.tvPkQuit.visibility = View.VISIBLE
            root.includeResult.tvPkCustomQuit.visibility = View.GONE
        } else {
            root.includeResult.tvPkCustomQuit.visibility = View.VISIBLE
            root.includeResult.tvPkAgain.visibility = View.GONE
            root.includeResult.tvPkQuit.visibility = View.GONE
        }

        val leftGiftCount = bean.campScore?.left?.score ?: 0L
        val rightGiftCount = bean.campScore?.right?.score ?: 0L

        val leftCount = leftGiftCount.toFloat()
        val totalCount = rightGiftCount + leftCount
        // The left share of the combined score, with 0.5 when both scores are zero. For example,
        // left 30 and right 10 give 30 / 40 = 0.75.
        val progressLeft = if (totalCount == 0f) 0.5f else leftCount / totalCount

        this.binding?.also {
            val vRightProgress = it.includeResult.vRightProgress
            val vLeftProgress = it.includeResult.vLeftProgress
            val svgaSliderStatic = it.includeResult.svgaSliderStatic
            svgaSliderStatic.visibility = View.VISIBLE
            // Posted so it runs after the current pass, once the progress views and slider can be
            // measured.
            svgaSliderStatic.post(
                ViewSlideRunnable(
                    vRightProgress,
                    progressLeft,
                    BizUtils.isRtl(),
                    vLeftProgress,
                    svgaSliderStatic
                )
            )
        }

        root.includeResult.tvLeftGiftCount.text = leftGiftCount.toString()
        root.includeResult.tvRightGiftCount.text = rightGiftCount.toString()

        val leftUsers = bean.campScore?.left?.topUsers ?: emptyList()
        val rightUsers = bean.campScore?.right?.topUsers ?: emptyList()

        // The list order sets seat positions 1 to 15, which must match the position values in the
        // mic snapshot.
        val seatViewList: List<RoomLinkSeatView> = arrayListOf(
            root.includeResult.seat1,
            root.includeResult.seat2,
            root.includeResult.seat3,
            root.includeResult.seat4,
            root.includeResult.seat5,
            root.includeResult.seat6,
            root.includeResult.seat7,
            root.includeResult.seat8,
            root.includeResult.seat9,
            root.includeResult.seat10,
            root.includeResult.seat11,
            root.includeResult.seat12,
            root.includeResult.seat13,
            root.includeResult.seat14,
            root.includeResult.seat15
        )

        // Every seat is reset before it is filled, so seats from an earlier result never linger.
        seatViewList.forEachIndexed { index, view ->
            view.seatPosition = index + 1
            if (view is RoomLinkPKSeatView) {
                view.setGiftContentShowOrHide(true)
            }
            view.model = null
        }

        val contents = bean.micInfoSnapshot?.link?.contents ?: emptyList()

        // A content item is placed on the seat whose position matches; positions outside 1 to 15
        // are ignored, and for a duplicate position the later item wins.
        contents.forEach {
            seatViewList.firstOrNull { view ->
                view.seatPosition == it.position
            }?.model = it
        }

        // All six ranking slots are reset to the side's default icon with an empty tag, so a side
        // with fewer than three top users leaves the rest empty.
        binding?.also { rankBinding ->
            loadRightRankingAvatar(rankBinding.includeResult.ivRightRanking1, "")
            loadRightRankingAvatar(rankBinding.includeResult.ivRightRanking2, "")
            loadRightRankingAvatar(rankBinding.includeResult.ivRightRanking3, "")
            rankBinding.includeResult.ivRightRanking1.tag = ""
            rankBinding.includeResult.ivRightRanking2.tag = ""
            rankBinding.includeResult.ivRightRanking3.tag = ""
            // The listener reads the tag when tapped, not when set, so it follows the uid filled
            // in below; a blank or null uid does nothing.
            rankBinding.includeResult.ivRightRanking1.setSingleClickListener {
                val uid = rankBinding.includeResult.ivRightRanking1.tag as? String
                if (!uid.isNullOrBlank()) {
                    resultListener?.showUserProfile(uid)
                }
            }
            rankBinding.includeResult.ivRightRanking2.setSingleClickListener {
                val uid = rankBinding.includeResult.ivRightRanking2.tag as? String
                if (!uid.isNullOrBlank()) {
                    resultListener?.showUserProfile(uid)
                }
            }
            rankBinding.includeResult.ivRightRanking3.setSingleClickListener {
                val uid = rankBinding.includeResult.ivRightRanking3.tag as? String
                if (!uid.isNullOrBlank()) {
                    resultListener?.showUserProfile(uid)
                }
            }
            loadLeftRankingAvatar(rankBinding.includeResult.ivLeftRanking1, "")
            loadLeftRankingAvatar(rankBinding.includeResult.ivLeftRanking2, "")
            loadLeftRankingAvatar(rankBinding.includeResult.ivLeftRanking3, "")
            rankBinding.includeResult.ivLeftRanking1.tag = ""
            rankBinding.includeResult.ivLeftRanking2.tag = ""
            rankBinding.includeResult.ivLeftRanking3.tag = ""
            rankBinding.includeResult.ivLeftRanking1.setSingleClickListener {
                val uid = rankBinding.includeResult.ivLeftRanking1.tag as? String
                if (!uid.isNullOrBlank()) {
                    resultListener?.showUserProfile(uid)
                }
            }
            rankBinding.includeResult.ivLeftRanking2.setSingleClickListener {
                val uid = rankBinding.includeResult.ivLeftRanking2.tag as? String
                if (!uid.isNullOrBlank()) {
                    resultListener?.showUserProfile(uid)
                }
            }
            rankBinding.includeResult.ivLeftRanking3.setSingleClickListener {
                val uid = rankBinding.includeResult.ivLeftRanking3.tag as? String
                if (!uid.isNullOrBlank()) {
                    resultListener?.showUserProfile(uid)
                }
            }
        }

        // Only the first three users of each side are shown; any further users are ignored. A null
        // uid makes the slot inert, and a null avatar loads an empty url.
        leftUsers.forEachIndexed { index, rankingUser ->
            when (index) {
                0 -> {
                    loadLeftRankingAvatar(root.includeResult.ivLeftRanking1, rankingUser.avatar ?: "")
                    root.includeResult.ivLeftRanking1.tag = rankingUser.uid
                }

                1 -> {
                    loadLeftRankingAvatar(root.includeResult.ivLeftRanking2, rankingUser.avatar ?: "")
                    root.includeResult.ivLeftRanking2.tag = rankingUser.uid
                }

                2 -> {
                    loadLeftRankingAvatar(root.includeResult.ivLeftRanking3, rankingUser.avatar ?: "")
                    root.includeResult.ivLeftRanking3.tag = rankingUser.uid
                }
            }
        }
        rightUsers.forEachIndexed { index, rankingUser ->
            when (index) {
                0 -> {
                    loadRightRankingAvatar(root.includeResult.ivRightRanking1, rankingUser.avatar ?: "")
                    root.includeResult.ivRightRanking1.tag = rankingUser.uid
                }

                1 -> {
                    loadRightRankingAvatar(root.includeResult.ivRightRanking2, rankingUser.avatar ?: "")
                    root.includeResult.ivRightRanking2.tag = rankingUser.uid
                }

                2 -> {
                    loadRightRankingAvatar(root.includeResult.ivRightRanking3, rankingUser.avatar ?: "")
                    root.includeResult.ivRightRanking3.tag = rankingUser.uid
                }
            }
        }

        // The button label is formatted with pkDurationId, the same value the again button passes
        // to startPK.
        root.includeResult.tvPkAgain.text = StringUtils.getString(R.string.PK_again_button, bean.pkDurationId)
        root.includeResult.tvPkQuit.text = StringUtils.getString(R.string.PK_quit_button)

        if (!isAdmin) {
            root.includeResult.tvPkCustomQuit.also {
                it.isEnabled = false
                it.setTextColor(BizUtils.app.getColor(R.color.alpha66_80ffffff))
            }

            // Non-admins cannot close the panel until the 10-step countdown ends; each emitted
            // value is written into the button label.
            lifecycleOwner.launch {
                countDownFlow(10)
                    .onEach {
                        root.includeResult.tvPkCustomQuit.text =
                            StringUtils.getString(R.string.PK_quit_button_others, it)
                    }
                    .onCompletion { cause ->
                        if (cause == null && !destroyed.get()) {
                            // Runs only when the countdown finished on its own, not when it was
                            // cancelled, and only while the manager is not destroyed; it then
                            // enables the button, whitens its text and closes the panel by itself.
                            root.includeResult.tvPkCustomQuit.also { tvQuit ->
                                tvQuit.isEnabled = true
                                tvQuit.setTextColor(BizUtils.app.getColor(R.color.color_white_ffffff))
                                hideResult(true)
                            }
                        }
                    }
                    .collect { }
            }

        }

        root.includeResult.ivPkSeatFaq.setSingleClickListener {
            RoomPKFaqDialog().showSafely(fragmentManager, "RoomPKFaqDialog")
        }

        // The bean is captured at showResult time, so the restart uses that result's duration id.
        // The click is tracked on every tap, even when the dialog is cancelled or no context is
        // available.
        root.includeResult.tvPkAgain.setSingleClickListener {
            val pkDurationId = bean.pkDurationId
            val currentBinding = binding
            if (currentBinding != null) {
                context?.let { ctx ->
                    val content = StringUtils.getString(R.string.PK_start_confirm_des)
                    val builder = TipDialogBuilder.create(ctx)
                    builder.content = content
                    builder.confirmText = StringUtils.getString(R.string.PK_start_button)
                    builder.cancelText = StringUtils.getString(R.string.PK_start_cancel)
                    builder.listener = object : TipDialogListener {
                        override fun onCancel(dialog: TipDialog) {
                            EventAgentWrapper.track(
                                "PK_second_click",
                                "click_name" to "cancel",
                                "page_name" to "2"
                            )
                        }

                        override fun onSure(dialog: TipDialog) {
                            EventAgentWrapper.track(
                                "PK_second_click",
                                "click_name" to "start",
                                "page_name" to "2"
                            )
                            // Locks the button and shows the spinner until the initView collector
                            // gets this room's result and unlocks them.
                            currentBinding.includeResult.tvPkAgain.isEnabled = false
                            currentBinding.includeResult.pbRestartLoading.visibility = View.VISIBLE
                            currentBinding.includeResult.svgaLeftResult.visibility = View.INVISIBLE
                            currentBinding.includeResult.svgaRightResult.visibility = View.INVISIBLE
                            resultListener?.roomView?.seatManager?.avatarFrameController?.clearPkResult()
                            // A missing duration id becomes 0, and the Long is narrowed to Int for
                            // the view model.
                            pkViewModel?.startPK((pkDurationId ?: 0L).toInt(), liveId)
                        }
                    }
                    builder.show()
                }
            }
            EventAgentWrapper.track("PK_again_click")
        }
        root.includeResult.tvPkQuit.setSingleClickListener {
            EventAgentWrapper.track("quit_PK_click", "click_user" to "1")
            hideResult(true)
            // Unlike the custom quit button, the admin quit also sends a socket notice of type
            // "5105" that carries the liveId as both groupId and liveId, plus this PK's id.
            SocketManager.sendBean(BaseSocketBean<RoomPKResultCloseNotify>().also {
                it.type = "5105"
                it.extends = RoomPKResultCloseNotify().also { notify ->
                    notify.groupId = liveId
                    notify.liveId = liveId
                    notify.data = RoomPKProgressBean().also { progress ->
                        progress.pkId = bean.pkId
                        progress.liveId = liveId
                    }
                }
            })
        }
        // Only closes the panel on this device; no socket message is sent.
        root.includeResult.tvPkCustomQuit.setSingleClickListener {
            EventAgentWrapper.track("quit_PK_click", "click_user" to "2")
            hideResult(true)
        }
    }

    companion object {
        @JvmStatic
        fun loadLeftRankingAvatar(view: AppCompatImageView, url: String) {
            // Loads through Coil asynchronously into the view; the left-side ranking icon is both
            // the placeholder while loading and the image shown when the request fails.
            val loader = view.context.imageLoader
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(R.drawable.icon_room_pk_seat_ranking_left)
                .error(R.drawable.icon_room_pk_seat_ranking_left)
                .build()
            loader.enqueue(request)
        }

        @JvmStatic
        fun loadRightRankingAvatar(view: AppCompatImageView, url: String) {
            // Same as the left-side loader, but with the right-side ranking icon as placeholder
            // and error image.
            val loader = view.context.imageLoader
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(R.drawable.icon_room_pk_seat_ranking_right)
                .error(R.drawable.icon_room_pk_seat_ranking_right)
                .build()
            loader.enqueue(request)
        }
    }
}
