/*
 * Renders one guest seat of a live room's couple link layout. Setting model either fills the seat
 * from guest_user, with avatar, sex icon, frame animation, nickname, gift count and mute badge, or
 * hands off to resetSeat for an empty or locked seat. Almost every method returns early while
 * binding is null, so inflateLayout must run first. Temporary UI runs on two independent timers: a
 * coroutine hides the mic ripple 2.5 s after startCountDown, and an Rx timer clears an emoticon 3
 * s after setEmoticonRes. onDetachedFromWindow cancels both timers, and observeSeatLifecycle stops
 * and restarts the frame SVGA as the owner's lifecycle changes.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.formatCount
import chat.bithouse.kachi.biz.base.utils.stateFlow
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadGif
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo.ContentBean
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo.ContentsBean
import chat.bithouse.kachi.databinding.RoomLinkCoupleSeatViewBinding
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

/**
 * 直播间连麦坑位布局
 */
class RoomLinkCoupleSeatView : RoomLinkSeatView, AbsLinkSeatView {

    /**
     * Stays null until inflateLayout runs; the UI methods null-check it and do nothing before
     * inflation.
     */
    private var binding: RoomLinkCoupleSeatViewBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun getLayoutId(): Int = R.layout.room_link_seat_view

    override fun inflateLayout() {
        // attachToParent is true, so the inflated views become children of this seat; initViews
        // then hides the ripple and the game indicators.
        binding = RoomLinkCoupleSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    override fun getComboAnchor(): View? = binding?.cardCover

    override fun getScaleTo(): Float = 0.3f

    override fun observeSeatLifecycle(owner: RoomLifecycleOwner) {
        // The binding is captured once, so the collector below never has to recheck it.
        val currentBinding = binding ?: return
        owner.launchWithState(Lifecycle.State.CREATED) {
            owner.lifecycle.stateFlow().collect { state ->
                if (state != Lifecycle.State.RESUMED && !MemoryInfo.isSvgaEffectDisabled) {
                    currentBinding.mSVGAImage.getSVGA()?.stopAnimation()
                }
                if (state == Lifecycle.State.RESUMED && !MemoryInfo.isSvgaEffectDisabled) {
                    currentBinding.mSVGAImage.getSVGA()?.startAnimation()
                }
            }
        }
    }

    /**
     * Holds the pending job that hides the mic ripple; there is at most one at a time.
     */
    private var countDownJob: Job? = null

    override fun setMicRippleVisible(visible: Boolean) {
        // This only hides the ripple; passing true changes nothing, and the ripple is shown only
        // through startCountDown.
        if (binding != null && !visible) {
            binding?.micRipple?.visibility = INVISIBLE
        }
    }

    override fun startCountDown(visible: Boolean) {
        if (binding != null && visible) {
            binding?.micRipple?.visibility = VISIBLE
            // Cancelling first makes repeated calls restart the window: calls at 0 ms and 2000 ms
            // hide the ripple at 4500 ms, not at 2500 ms.
            countDownJob?.cancel()
            // If seatLifecycleOwner is null, no job is started and the ripple stays visible until
            // something hides it.
            countDownJob = seatLifecycleOwner?.lifecycleScope?.launch {
                delay(2500)
                if (isActive) {
                    binding?.micRipple?.visibility = INVISIBLE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        countDownJob?.cancel()
        countDownJob = null
        // Emoticon state is cleared here only while the 3 s timer is still pending; otherwise its
        // callback or resetSeat has already cleared it.
        if (emoticonObserver?.isDisposed == false) {
            emoticonObserver?.dispose()
            emoticonRes = null
            emoticonShown = false
            binding?.imgEmoticon?.visibility = GONE
            clearEmoticon()
        }
        emoticonObserver = null
        super.onDetachedFromWindow()
    }

    override fun initViews() {
        binding?.apply {
            micRipple.visibility = INVISIBLE
            imgSudGameCaptain.visibility = GONE
            tvSudGameStatus.visibility = GONE
        }
    }

    /**
     * Setting the position also swaps the mic position icon; before inflation only the value is
     * stored.
     */
    override var seatPosition: Int = 0
        set(value) {
            field = value
            binding?.ivMicPos?.setImageResource(micPositionDrawable(value))
        }

    private var listener: SeatListener? = null

    /**
     * Holds the resource of the emoticon currently on show; it is cleared when the timer fires, on
     * reset or on detach.
     */
    private var emoticonRes: String? = null
    private var emoticonObserver: Disposable? = null

    private var micMuted: Boolean = false

    /**
     * Is true once playSeatEmoticon has taken over playback, which changes how refreshEmoticon
     * behaves next time.
     */
    private var emoticonShown: Boolean = false


    private var coupleModel: ContentsBean? = null

    override fun getSeatListener(): SeatListener? {
        return listener
    }

    override fun setSeatListener(listener: SeatListener?) {
        this.listener = listener
    }

    override fun getUserInfo(): BizUserInfo? {
        return model?.content?.guest_user
    }

    override var model: ContentsBean?
        get() = coupleModel
        set(model) {
        // The model is stored even while binding is null, but nothing is drawn until it is set
        // again after inflation.
        this.coupleModel = model
        val binding = binding ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacing(binding.tvAnchorNickname)
        }
        val guest = model?.content?.guest_user
        // A seat without a guest is drawn by resetSeat as empty or locked.
        if (guest == null) {
            resetSeat(model)
            return
        }
        binding.anchorGiftReceivedContainer.visibility = VISIBLE
        binding.ivEmptySeat.visibility = GONE
        binding.cardCover.visibility = VISIBLE

        setRoleTag(binding.ivRole, model)
        // 性别
        binding.ivSex.visibility = VISIBLE
        binding.ivSex.setImageResource(
            when (guest.isMale) {
                true -> R.drawable.icon_circle_sex_male
                else -> R.drawable.icon_circle_sex_female
            }
        )
        binding.imgAnchorAvatar.load(getMediumResizedUrl(guest.avatar)) {
            placeholder(R.drawable.register_avatar_round_def_room)
            error(R.drawable.register_avatar_round_def_room)
        }
        applyAvatarFrame(
            binding.mSVGAImage,
            guest.avatarFrame?.resource,
            guest.avatarFrame?.icon
        )
        binding.tvAnchorNickname.text = guest.nickname

        setGiftCount(model?.content)

        // 静音状态
        micMuted = model?.isMicEnabled != true
        binding?.imgAudioStatus?.visibility = if (micMuted) VISIBLE else GONE

        // Because setMicRippleVisible only hides, this hides the ripple when the mic or the audio
        // is off and otherwise leaves it as it is.
        setMicRippleVisible(
            model?.isMicEnabled == true && model?.content?.isAudioEnabled == true
        )

        binding?.imgAudioStatus?.visibility = if (micMuted) VISIBLE else GONE
        // SUD 房間顯示狀態
        binding?.apply {
            imgSudGameCaptain.visibility = GONE
            tvSudGameStatus.visibility = GONE
        }

        // Runs after the badge and game views have their visibility set, so it receives their
        // final state.
        syncSurfaceTopUi(
            topStatePill = binding.imgAudioStatus,
            gameIndicator = binding.imgSudGameCaptain,
            gameStateText = binding.tvSudGameStatus
        )

        // Re-applies an emoticon that is still pending after the seat is bound again.
        refreshEmoticon()
        // In pr mode, an allowed guest who is not online always has the ripple hidden.
        if (listener?.checkSeatAllowed(model?.content?.guest_user?.uid) == true &&
            listener?.getPrMode() == true && model?.isOnline != true
        ) {
            setMicRippleVisible(false)
        }
    }

    override fun setEmoticonRes(emoticonRes: String) {
        this.emoticonRes = emoticonRes
        // Resetting the flag makes refreshEmoticon play the new resource instead of taking the
        // surface-mode branch.
        emoticonShown = false
        refreshEmoticon()
        // The previous timer is disposed, so a new emoticon gets its full 3 s.
        emoticonObserver?.dispose()
        emoticonObserver = Single.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.emoticonRes = null
                emoticonShown = false
                binding?.imgEmoticon?.visibility = GONE
                clearEmoticon()
            }
    }

    private fun refreshEmoticon() {
        val res = emoticonRes ?: return
        val binding = binding ?: return
        val emoticonView = binding.imgEmoticon ?: return
        // When the emoticon was already handed to the frame and the frame renders in SURFACE mode,
        // the seat's own view is kept invisible.
        if (emoticonShown && frameDelegate?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE) {
            emoticonView.visibility = INVISIBLE
            return
        } else if (playSeatEmoticon(emoticonView, res)) {
            emoticonShown = true
            return
        } else if (emoticonShown) {
            clearEmoticon()
            emoticonShown = false
        }

        emoticonView.loadGif(res)
        emoticonView.visibility = VISIBLE
    }

    override fun calcCoverPosition(
        frameRect: Rect?,
        animationPath: String?
    ): Pair<Rect, Int> {
        // The result is the seat's visible rectangle in window coordinates, paired with a fixed
        // size of 69 dp.
        val rect = Rect()
        getGlobalVisibleRect(rect)
        if (frameRect == null) {
            val req = 69.dpToPxInt()
            return Pair(rect, req)
        }

        // In RTL the rectangle is mirrored against the frame width and moved up by the frame's
        // top. Example: width 1080 and left/right 100/300 give 780/980; top 500 with a frame top
        // of 200 gives 300.
        if (BizUtils.isRtl()) {
            val width = frameRect.width()
            val left = width - rect.right
            val right = width - rect.left
            val top = rect.top - frameRect.top
            val bottom = rect.bottom - frameRect.top
            rect.set(left, top, right, bottom)
        } else {
            // In LTR only the vertical offset is applied; left and right stay as they are and
            // frameRect.left is not subtracted.
            rect.top -= frameRect.top
            rect.bottom -= frameRect.top
        }

        val req = 69.dpToPxInt()
        return Pair(rect, req)
    }

    override fun setGiftStarCount(starCount: Long) {
        // The count is converted to Int before formatCount is called.
        binding?.tvAnchorGiftReceived?.text = formatCount(starCount.toInt())
    }

    override fun setGiftCount(linkContent: ContentBean?) {
        // A null content or a null count shows 0.
        setGiftStarCount(linkContent?.count ?: 0L)
    }

    override fun resetSeat(content: BizMsgLinkInfo.ContentsBean?) {
        val binding = binding ?: return

        // The flags are cleared first, so a later refreshEmoticon finds no resource and does
        // nothing.
        micMuted = false
        emoticonRes = null
        emoticonShown = false

        clearSeatOverlays()
        clearEmoticon()

        binding.ivEmptySeat.visibility = VISIBLE
        clearAvatarFrame(binding.mSVGAImage)
        binding.imgAudioStatus.visibility = GONE
        binding.ivRole?.visibility = GONE
        // A locked seat shows the lock icon and keeps the mute badge hidden; an open empty seat
        // shows the badge unless isMicEnabled is true.
        if (content?.isClosed == true) {
            binding.ivEmptySeat.setImageResource(R.drawable.icon_room_lock_seat)
        } else {
            binding.ivEmptySeat.setImageResource(R.drawable.icon_room_empty_seat)
            binding.imgAudioStatus.visibility =
                if (content?.isMicEnabled == true) GONE else VISIBLE
        }
        binding.imgAnchorAvatar.load("")
        binding.cardCover.visibility = INVISIBLE
        binding.ivSex.visibility = GONE
        binding.imgSiteBox.visibility = INVISIBLE
        binding.imgEmoticon.visibility = INVISIBLE
        binding.tvAnchorNickname.text = ""

        setGiftStarCount(0L)
        setMicRippleVisible(false)

        binding.imgSudGameCaptain.visibility = GONE
        binding.anchorGiftReceivedContainer.visibility = INVISIBLE
        binding.micRipple.visibility = INVISIBLE
        binding.svgInteractive.visibility = View.GONE
        binding.svgInteractive.clear()
        binding.ivDiceResult.visibility = GONE
        binding.ivSlotResult1.visibility = GONE
        binding.ivSlotResult2.visibility = GONE

        // Interactive playback is cancelled after its views have been hidden and cleared.
        cancelInteractive()

        // The timer is disposed but the field keeps its reference, so onDetachedFromWindow sees
        // isDisposed as true and skips its own clearing.
        emoticonObserver?.dispose()
    }

    override fun setSudGameUserData(userGameData: SudGameUserDataInfo?) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
