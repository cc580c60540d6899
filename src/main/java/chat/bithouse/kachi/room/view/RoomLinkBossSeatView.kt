/*
 * Renders one seat of a linked-room mic layout. When a guest user is present it shows that user's
 * avatar, frame, nickname, gift count, mic state and emoticon; when the seat is empty it shows a
 * boss-seat icon styled by room level. Setting `model` drives the whole fill, and it hands over to
 * resetSeat when there is no guest. Emoticon state lives in bossEmoticonRes and bossEmoticonShown,
 * which setEmoticonRes, refreshEmoticon, resetSeat and onDetachedFromWindow all share, and an Rx
 * timer clears it after three seconds. The binding exists only after inflateLayout, and view work
 * is skipped while it is null.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.formatCount
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.stateFlow
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadGif
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.databinding.RoomLinkBossSeatViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import chat.bithouse.kachi.room.data.SudGameUserDataInfo
import chat.bithouse.kachi.room.utils.RoomLifecycleOwner
import chat.bithouse.kachi.utils.MemoryInfo
import coil.load
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ViewTextUtils

open class RoomLinkBossSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RoomLinkSeatView(context, attrs, defStyleAttr), AbsLinkSeatView {

    override fun getLayoutId(): Int = R.layout.room_link_seat_view
    override fun getScaleTo(): Float = 0.3f

    /**
     * Null until inflateLayout runs, so setters called earlier store their values but leave the
     * views untouched.
     */
    private var bossBinding: RoomLinkBossSeatViewBinding? = null
    private var bossModel: BizMsgLinkInfo.ContentsBean? = null
    private var bossEmoticonRes: String? = null
    /**
     * True once playSeatEmoticon has taken the current resource. refreshEmoticon uses it to decide
     * whether to hide the view or clear the old playback before falling back to a GIF.
     */
    private var bossEmoticonShown = false
    private var bossSeatListener: SeatListener? = null
    /**
     * The pending three-second clear for the latest emoticon. It is disposed before a new one
     * starts, so an earlier timer cannot clear a newer emoticon.
     */
    private var emoticonObserver: Disposable? = null
    private var bossSeatPosition = 0
    private var countDownJob: Job? = null

    override fun getUserInfo(): BizUserInfo? {
        return bossModel?.content?.guest_user
    }

    override fun getSeatListener(): SeatListener? = bossSeatListener

    override fun getComboAnchor(): View? = bossBinding?.cardCover

    /**
     * Starts collecting once the owner is at least CREATED. Any state other than RESUMED stops the
     * frame animation and RESUMED starts it again. Both steps are skipped under low memory, so the
     * animation is left in whatever state it already has.
     */
    final override fun observeSeatLifecycle(owner: RoomLifecycleOwner) {
        val b = bossBinding ?: return
        owner.launchWithState(Lifecycle.State.CREATED) {
            owner.registry.stateFlow()
                .collect { state ->
                    if (state != Lifecycle.State.RESUMED && !MemoryInfo.isLowMemory()) {
                        b.mSVGAImage.getSVGA()?.stopAnimation()
                    }
                    if (state == Lifecycle.State.RESUMED && !MemoryInfo.isLowMemory()) {
                        b.mSVGAImage.getSVGA()?.startAnimation()
                    }
                }
        }
    }

    /**
     * The position is stored even before inflation, but the views are only updated when the
     * binding exists.
     */
    override var seatPosition: Int
        get() = bossSeatPosition
        set(pos) {
        this.bossSeatPosition = pos
        val b = bossBinding ?: return

        // Positions 99 and 100 replace the mic-number icon with a text tag, and 100 also restyles
        // that tag. Every other value shows the icon from micPositionDrawable.
        when (pos) {
            99 -> {
                b.ivMicPos.isVisible = false
                b.tvHostTag.setVisible(true)
                b.tvHostTag.text = StringUtils.getString(R.string.paidui_zhuchi_icon)
            }

            100 -> {
                b.ivMicPos.isVisible = false
                b.tvHostTag.setVisible(true)
                b.tvHostTag.text = StringUtils.getString(R.string.laoban_maiwei_biaoqian)
                b.tvHostTag.setBackgroundResource(R.drawable.round8_ffc222_ffe377)
                b.tvHostTag.setTextColor(context.getColor(R.color.color_black_512c13))
            }

            else -> {
                b.ivMicPos.setVisible(true)
                b.tvHostTag.isVisible = false
                b.ivMicPos.setImageResource(micPositionDrawable(bossSeatPosition))
            }
        }
    }

    override fun setSeatListener(listener: SeatListener?) {
        this.bossSeatListener = listener
    }

    /**
     * Tag background for a closed seat, chosen by room level: 7 and up, 4 to 6, and below 4. For
     * example, level 5 picks round8_d95e3d5e, and an unknown room reads as level 0 and gets the
     * last branch.
     */
    private fun getBossCloseTagRes(): Int {
        return when {
            getCurrentRoomLevel() >= 7 -> R.drawable.round8_d9573434
            getCurrentRoomLevel() >= 4 -> R.drawable.round8_d95e3d5e
            else -> R.drawable.round8_d9685849
        }
    }

    /**
     * Uses the same level thresholds as the closed-tag background, with a closed and an open
     * variant for each tier.
     */
    fun getBossSeatIconRes(closed: Boolean): Int {
        return when {
            getCurrentRoomLevel() >= 7 -> {
                if (closed) R.drawable.icon_room_boss_seat_close_2
                else R.drawable.icon_room_boss_seat_2
            }

            getCurrentRoomLevel() >= 4 -> {
                if (closed) R.drawable.icon_room_boss_seat_close_1
                else R.drawable.icon_room_boss_seat_1
            }

            else -> {
                if (closed) R.drawable.icon_room_boss_seat_close
                else R.drawable.icon_room_boss_seat
            }
        }
    }

    final override fun initViews() {
        val b = bossBinding ?: return
        b.micRipple.visibility = View.INVISIBLE
    }

    /**
     * Clearing the shown flag makes refreshEmoticon treat this as a new emoticon. Restarting the
     * timer gives a second emoticon sent within three seconds its own full three seconds.
     */
    override fun setEmoticonRes(emoticonRes: String) {
        bossEmoticonRes = emoticonRes
        bossEmoticonShown = false
        refreshEmoticon()
        emoticonObserver?.dispose()
        emoticonObserver = Single.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                bossEmoticonRes = null
                bossEmoticonShown = false
                bossBinding?.imgEmoticon?.visibility = View.GONE
                clearEmoticon()
            }
    }

    /**
     * The count is converted to Int before formatCount.
     */
    override fun setGiftStarCount(starCount: Long) {
        bossBinding?.tvAnchorGiftReceived?.text = starCount.toInt().formatCount()
    }

    override fun setGiftCount(linkContent: BizMsgLinkInfo.ContentBean?) {
        // A null link content shows zero.
        setGiftStarCount(linkContent?.count ?: 0L)
    }

    /**
     * Returns early when there is no emoticon or no binding. If the emoticon is already shown and
     * the frame renders in SURFACE mode, the image view is kept invisible. Otherwise
     * playSeatEmoticon gets the first chance; if it declines, any earlier playback is cleared and
     * the resource loads as a GIF into the image view.
     */
    fun refreshEmoticon() {
        val res = bossEmoticonRes ?: return
        val b = bossBinding ?: return
        val imgEmoticon = b.imgEmoticon ?: return
        if (bossEmoticonShown && frameDelegate?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE) {
            imgEmoticon.visibility = View.INVISIBLE
            return
        }
        if (playSeatEmoticon(imgEmoticon, res)) {
            bossEmoticonShown = true
            return
        }
        if (bossEmoticonShown) {
            clearEmoticon()
            bossEmoticonShown = false
        }
        imgEmoticon.loadGif(res)
        imgEmoticon.visibility = View.VISIBLE
    }

    override var model: BizMsgLinkInfo.ContentsBean?
        get() = bossModel
        set(model) {
        this.bossModel = model
        val b = bossBinding ?: return
        // Fallback spacing is disabled only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacing(b.tvAnchorNickname)
        }

        val user = model?.content?.guest_user
        // With no guest user the seat is treated as empty and fully reset.
        if (user == null) {
            resetSeat(model)
            return
        }

        b.tvHostTag.isVisible = false
        b.anchorGiftReceivedContainer.isVisible = true
        b.cardCover.isVisible = true

        setRoleTag(b.ivRole, model)
        b.ivSex.isVisible = true
        b.ivSex.setImageResource(
            if (user.isMale) R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female
        )
        b.imgAnchorAvatar.load(getMediumResizedUrl(user.avatar)) {
            placeholder(R.drawable.register_avatar_round_def_room)
            error(R.drawable.register_avatar_round_def_room)
        }
        applyAvatarFrame(
            b.mSVGAImage, user.avatarFrame?.resource, user.avatarFrame?.icon
        )
        b.tvAnchorNickname.text = user.nickname

        setGiftCount(model.content)

        // The mute icon shows when the mic is disabled. The ripple is hidden unless both the mic
        // and audio are enabled, because setMicRippleVisible only ever hides it.
        val micEnabled = model.isMicEnabled()
        b.imgAudioStatus.isVisible = !micEnabled
        setMicRippleVisible(micEnabled && model.content.isAudioEnabled)
        syncSurfaceTopUi(b.imgAudioStatus)

        refreshEmoticon()

        // A missing listener counts as false for both checks. So the ripple is forced off only
        // when the seat is allowed for this uid, PR mode is on and the guest is offline.
        val allowed = getSeatListener()?.checkSeatAllowed(user.uid) ?: false
        val prModeOn = getSeatListener()?.getPrMode() ?: false
        if (allowed && prModeOn && !model.isOnline) {
            setMicRippleVisible(false)
        }
    }

    override fun setSudGameUserData(userGameData: SudGameUserDataInfo?) {}

    /**
     * Only hides the ripple. Passing true leaves it as it is, because the ripple is shown only by
     * startCountDown.
     */
    final override fun setMicRippleVisible(visible: Boolean) {
        val b = bossBinding ?: return
        if (!visible) {
            b.micRipple.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the ripple and replaces any running job, so a repeated call restarts the 2500 ms wait
     * before hiding it. With no seatLifecycleOwner the job is null and the ripple stays up until
     * something else hides it. A false argument does nothing.
     */
    final override fun startCountDown(visible: Boolean) {
        val b = bossBinding ?: return
        if (visible) {
            b.micRipple.isVisible = true
            countDownJob?.cancel()
            countDownJob = seatLifecycleOwner?.lifecycleScope?.launch {
                delay(2500)
                if (isActive) {
                    bossBinding?.micRipple?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The emoticon state is cleared first so a later refreshEmoticon returns early for the empty
     * seat.
     */
    final override fun resetSeat(bean: BizMsgLinkInfo.ContentsBean?) {
        val b = bossBinding ?: return
        bossEmoticonRes = null
        bossEmoticonShown = false
        clearSeatOverlays()
        clearEmoticon()
        clearAvatarFrame(b.mSVGAImage)
        b.imgAudioStatus.isVisible = false
        b.tvHostTag.setVisible(true)
        b.ivRole?.isVisible = false

        // For a seat that is not closed, the mute icon is visible when the bean is null or its mic
        // is not enabled.
        if (bean?.isClosed() == true) {
            b.ivBossSeat.setImageResource(getBossSeatIconRes(true))
            b.tvHostTag.setBackgroundResource(getBossCloseTagRes())
            b.tvHostTag.setTextColor(context.getColor(R.color.color_white_ffffff))
        } else {
            b.ivBossSeat.setImageResource(getBossSeatIconRes(false))
            b.tvHostTag.setBackgroundResource(R.drawable.round8_ffc222_ffe377)
            b.tvHostTag.setTextColor(context.getColor(R.color.color_black_512c13))
            b.imgAudioStatus.isVisible = !(bean?.isMicEnabled() ?: false)
        }

        b.imgAnchorAvatar.load("")
        b.cardCover.visibility = View.INVISIBLE
        b.ivSex.isVisible = false
        b.imgEmoticon.visibility = View.INVISIBLE
        b.tvAnchorNickname.text = ""
        setGiftStarCount(0)
        setMicRippleVisible(false)
        b.anchorGiftReceivedContainer.visibility = View.INVISIBLE
        b.micRipple.visibility = View.INVISIBLE
        b.svgInteractive.isVisible = false
        b.svgInteractive.clear()
        b.ivDiceResult.isVisible = false
        b.ivSlotResult1.isVisible = false
        b.ivSlotResult2.isVisible = false
        cancelInteractive()
        // Stops a pending emoticon clear from firing after the seat has been reset.
        emoticonObserver?.dispose()
    }

    /**
     * Returns 0 when the listener, room info or feed is missing.
     */
    private fun getCurrentRoomLevel(): Int {
        return getSeatListener()?.getRoomInfo()?.feed?.roomLevel
            ?: 0
    }

    /**
     * Returns this view's global visible rect, moved into rect's coordinates, together with a
     * fixed size of 84dp in pixels. A null rect returns the raw global coordinates.
     */
    final override fun calcCoverPosition(
        rect: Rect?, url: String?
    ): Pair<Rect, Int> {
        val position = Rect()
        this@RoomLinkBossSeatView.getGlobalVisibleRect(position)
        if (rect == null) {
            return position to 84.dpToPxInt()
        }
        // In RTL, x is mirrored across the container width. For example, width 1080 with left 100
        // and right 300 gives left 780 and right 980. In LTR only the top edge is shifted, and the
        // bottom and horizontal edges stay global.
        if (BizUtils.isRtl()) {
            // Mirror horizontally within the container and shift vertically into its coordinates
            val width = rect.width()
            position.set(
                width - position.right,
                position.top - rect.top,
                width - position.left,
                position.bottom - rect.top
            )
        } else {
            position.top -= rect.top
        }
        return position to 84.dpToPxInt()
    }

    /**
     * The layout is attached to this view, and initViews runs after the binding is set so that its
     * null check passes.
     */
    final override fun inflateLayout() {
        bossBinding = RoomLinkBossSeatViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initViews()
    }

    /**
     * If the emoticon timer is still pending it will no longer fire, so its clearing work is done
     * here before super runs.
     */
    final override fun onDetachedFromWindow() {
        countDownJob?.cancel()
        countDownJob = null
        if (emoticonObserver?.isDisposed == false) {
            emoticonObserver?.dispose()
            bossEmoticonRes = null
            bossEmoticonShown = false
            bossBinding?.imgEmoticon?.visibility = View.GONE
            clearEmoticon()
        }
        emoticonObserver = null
        super.onDetachedFromWindow()
    }
}
