/*
 * Renders the top seat in PK mode, with its UI driven from the model setter. A model with a guest
 * fills in the avatar, frame, mic state and emoticon, and anything else resets the seat. The
 * binding exists only after inflateLayout, and every UI method returns early until then. An
 * emoticon set by setEmoticonRes is kept in topEmoticonRes and emoticonApplied, reapplied by
 * refreshEmoticon on later model updates, and cleared by a 3-second timer, by resetSeat or by
 * detaching. Gift-count hooks all end in setGiftStarCount, which shows nothing here.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.stateFlow
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadGif
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.biz.link.data.RoomGiftCount
import chat.bithouse.kachi.databinding.RoomLinkPkTopSeatViewBinding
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

/**
 * PK 模式
 */
open class RoomLinkPKTopSeatView : RoomLinkSeatView, AbsLinkSeatView {

    /**
     * Null until inflateLayout, so model updates made before that only store the value.
     */
    private var topBinding: RoomLinkPkTopSeatViewBinding? = null
    private var topModel: BizMsgLinkInfo.ContentsBean? = null
    private var countDownJob: Job? = null
    private var seatListener: SeatListener? = null
    /**
     * Starts at DEFAULT_VALUE (0).
     */
    override var seatPosition: Int = DEFAULT_VALUE
    /**
     * The emoticon currently meant to show on this seat, or null when none.
     */
    private var topEmoticonRes: String? = null
    /**
     * True once playSeatEmoticon has taken the current emoticon, as opposed to the GIF fallback in
     * imgEmoticon.
     */
    private var emoticonApplied: Boolean = false
    /**
     * The pending 3-second hide timer for the emoticon.
     */
    private var emoticonObserver: Disposable? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override var model: BizMsgLinkInfo.ContentsBean?
        get() = topModel
        set(value) {
            topModel = value
            val vb = topBinding ?: return
            // topModel is stored before these early returns, so the getter returns the new value
            // even when there is no binding yet or the seat gets reset.
            val content = value?.content ?: return this.resetSeat(value)

            val guestUser = content.guest_user
            // A seat whose content has no guest user is reset the same way as a seat with no
            // content.
            if (value == null || null == guestUser) {
                this.resetSeat(value)
                return
            }

            vb.apply {
                ivEmptySeat.isVisible = false
                cardCover.isVisible = true
                imgAnchorAvatar.load(guestUser.avatar.getMediumResizedUrl()) {
                    placeholder(R.drawable.register_avatar_round_def_room)
                    error(R.drawable.register_avatar_round_def_room)
                }

                applyAvatarFrame(mSVGAImage, guestUser.avatarFrame?.resource, guestUser.avatarFrame?.icon)

                setGiftCount(content)

                // 是否禁麦
                val isMicNotDisabled = value.isMicEnabled
                imgAudioStatus.isVisible = isMicNotDisabled.not()
                // Passing true has no effect here because setMicRippleVisible only hides;
                // startCountDown is what shows the ripple.
                setMicRippleVisible(isMicNotDisabled && content.isAudioEnabled)
                syncSurfaceTopUi(imgAudioStatus)
                // Runs on every model update, so an emoticon still within its 3-second window is
                // shown again after the avatar is redrawn.
                refreshEmoticon()

                // With no listener, both checks are false and an offline guest keeps the ripple
                // state set above.
                val allowClosed = seatListener?.checkSeatAllowed(guestUser.uid) ?: false
                val isPK = seatListener?.getPrMode() ?: false
                if (allowClosed && isPK && !value.isOnline) {
                    // 断线之后将麦克风涟漪动画设置为 false
                    setMicRippleVisible(false)
                }
            }
        }

    override fun getLayoutId(): Int = R.layout.room_link_seat_view

    override fun getScaleTo(): Float = 0.2f

    override fun getUserInfo(): BizUserInfo? = model?.content?.guest_user

    override fun getComboAnchor(): View? = topBinding?.cardCover

    override fun getSeatListener(): SeatListener? = seatListener

    override fun setSeatListener(listener: SeatListener?) {
        seatListener = listener
    }

    // 顶部座位不处理
    final override fun showAnchorGiftReceived() {}

    /**
     * The countdown job is cancelled so it cannot touch the ripple after detach.
     */
    final override fun onDetachedFromWindow() {
        countDownJob?.cancel()
        countDownJob = null
        // Emoticon state is cleared only while the hide timer is still pending; after it has
        // fired, the timer callback has already cleared that state.
        if (emoticonObserver?.isDisposed == false) {
            emoticonObserver?.dispose()
            topEmoticonRes = null
            emoticonApplied = false
            topBinding?.imgEmoticon?.isVisible = false
            clearEmoticon()
        }
        emoticonObserver = null
        super.onDetachedFromWindow()
    }

    final override fun inflateLayout() {
        topBinding = RoomLinkPkTopSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Called right after inflating, so initViews always sees a non-null binding.
        initViews()
    }

    final override fun initViews() {
        topBinding?.apply {
            micRipple.isInvisible = true
            micRipple.setAnimation(R.raw.room_speak_pk)
        }
    }

    /**
     * With no dock anchor, returns the seat's global visible rect unchanged. Otherwise the rect is
     * made relative to the anchor's top, and in RTL it is also mirrored across the anchor's width.
     * Example: anchor top 100 and width 1080, seat rect (100,300,200,400): LTR gives
     * (100,200,200,300), RTL gives (880,200,980,300). The second value is always 40dp in pixels.
     */
    final override fun calcCoverPosition(dockAnchor: Rect?, entranceEffectIcon: String?): Pair<Rect, Int> {
        val result = Rect()
        getGlobalVisibleRect(result)
        if (null == dockAnchor) {
            return Pair(result, 40.dpToPxInt())
        }

        if (BizUtils.isRtl()) {
            result.set(
                dockAnchor.width() - result.right,
                result.top - dockAnchor.top,
                dockAnchor.width() - result.left,
                result.bottom - dockAnchor.top
            )
        } else {
            result.offset(0, -dockAnchor.top)
        }
        return Pair(result, 40.dpToPxInt())
    }

    /**
     * Emoticon state is cleared first so a later refreshEmoticon cannot reapply it, and the
     * pending hide timer is disposed at the end.
     */
    final override fun resetSeat(bean: BizMsgLinkInfo.ContentsBean?) {
        // Without a binding nothing is reset, not even the emoticon fields.
        val vb = topBinding ?: return
        // Cleared before the views so that a refreshEmoticon triggered later finds no emoticon to
        // reapply.
        topEmoticonRes = null
        emoticonApplied = false
        clearSeatState()
        clearEmoticon()
        vb.apply {
            ivEmptySeat.isVisible = true
            clearAvatarFrame(mSVGAImage)
            imgAudioStatus.isVisible = false
            updateEmptySeat(bean)
            imgAnchorAvatar.load("")
            cardCover.isInvisible = true
            imgEmoticon.isInvisible = true
            setGiftStarCount(0L)
            setMicRippleVisible(false)
            micRipple.isInvisible = true
            svgInteractive.isVisible = false
            svgInteractive.clear()
            ivDiceResult.isVisible = false
            ivSlotResult1.isVisible = false
            ivSlotResult2.isVisible = false
            clearSeatExtras()
            // Disposed last; disposing stops the timer's callback from later hiding a newly set
            // emoticon.
            emoticonObserver?.dispose()
        }
    }

    final override fun updateEmptySeat(bean: BizMsgLinkInfo.ContentsBean?) {
        topBinding?.let {
            if (null != bean && bean.isClosed) {
                it.ivEmptySeat.setImageResource(R.drawable.icon_room_lock_seat)
                return
            }
            // Unlike the side-based icons in RoomLinkPKSeatView, the top seat always uses the blue
            // empty icon.
            it.ivEmptySeat.setImageResource(R.drawable.icon_room_pk_blue_seat_empty)

            // With no bean this defaults to true, so the audio-status icon is hidden.
            val isMicDisabled = bean?.isMicEnabled ?: true
            it.imgAudioStatus.isVisible = !isMicDisabled
        }
    }

    final override fun setMicRippleVisible(isVisible: Boolean) {
        val vb = topBinding ?: return
        // Only hiding is handled; a true argument leaves the ripple as it is.
        if (!isVisible) {
            vb.micRipple.isInvisible = true
        }
    }

    final override fun startCountDown(isAppear: Boolean) {
        val vb = topBinding ?: return
        // A false argument does nothing, so it neither hides the ripple nor cancels a running job.
        if (!isAppear) {
            return
        }

        vb.apply {
            micRipple.isInvisible = false

            // Cancelling first means a repeated call restarts the full 2.5-second window instead
            // of stacking jobs.
            countDownJob?.cancel()
            countDownJob = seatLifecycleOwner?.lifecycleScope?.launch {
                delay(2500L)
                // Guards against hiding after cancellation has already been requested.
                if (this.isActive) {
                    topBinding?.micRipple?.isInvisible = true
                }
            }
        }
    }

    /**
     * Collects lifecycle states while the owner is at least CREATED. The frame's SVGA stops on any
     * state other than RESUMED and starts again on RESUMED. Both steps are skipped when MemoryInfo
     * reports SVGA effects disabled.
     */
    final override fun observeSeatLifecycle(seatLifecycleOwner: RoomLifecycleOwner) {
        topBinding?.let { vb ->
            seatLifecycleOwner.launchWithState(Lifecycle.State.CREATED) {
                seatLifecycleOwner.registry.stateFlow().collect { state ->
                    if (state != Lifecycle.State.RESUMED && !MemoryInfo.isSvgaEffectDisabled()) {
                        vb.mSVGAImage.getSVGA()?.stopAnimation()
                    }
                    if (state == Lifecycle.State.RESUMED && !MemoryInfo.isSvgaEffectDisabled()) {
                        vb.mSVGAImage.getSVGA()?.startAnimation()
                    }
                }
            }
        }
    }

    override fun setGiftCount(linkContent: BizMsgLinkInfo.ContentBean?) {
        // Reads count, not pkCount, but the result is discarded by setGiftStarCount.
        setGiftStarCount(linkContent?.count ?: 0L)
    }

    override fun setGiftStarCount(starCount: Long) {
        // pk 模式不显示礼物数量
    }

    override fun setGiftStarCountByBean(info: RoomGiftCount.GiftItem) {
        info.count?.let {
            setGiftStarCount(it.toLong())
        }
    }

    /**
     * Game user data is ignored on the top seat.
     */
    override fun setSudGameUserData(userGameData: SudGameUserDataInfo?) {
    }

    /**
     * Resets emoticonApplied so refreshEmoticon treats this as a new emoticon even if one was
     * already playing.
     */
    override fun setEmoticonRes(emoticonRes: String) {
        topEmoticonRes = emoticonRes
        emoticonApplied = false
        refreshEmoticon()
        // Replaces any earlier timer, so a second emoticon within 3 seconds gets its own full 3
        // seconds.
        emoticonObserver?.dispose()
        // 3 秒后隐藏表情
        emoticonObserver = Single.timer(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                topEmoticonRes = null
                // The timer callback runs on the main thread, so these view changes happen there.
                emoticonApplied = false
                topBinding?.imgEmoticon?.isVisible = false
                clearEmoticon()
            }
    }

    /**
     * Does nothing when there is no emoticon or no binding.
     */
    private fun refreshEmoticon() {
        val emoticonRes = topEmoticonRes ?: return
        val vb = topBinding ?: return
        val imgEmoticon = vb.imgEmoticon ?: return
        // With surface rendering, an emoticon that is already applied is drawn by the frame, so
        // the ImageView is only hidden.
        if (emoticonApplied && frameDelegate?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE) {
            imgEmoticon.isInvisible = true
            return
        }
        // Marks the emoticon as applied when playSeatEmoticon accepts it.
        if (playSeatEmoticon(imgEmoticon, emoticonRes)) {
            emoticonApplied = true
            return
        }
        // Otherwise, any earlier seat playback is cleared and the emoticon falls back to a GIF
        // shown in the ImageView.
        if (emoticonApplied) {
            clearEmoticon()
            emoticonApplied = false
        }
        imgEmoticon.loadGif(emoticonRes)
        imgEmoticon.isVisible = true
    }

    companion object {
        /**
         * Initial seatPosition before one is assigned.
         */
        private const val DEFAULT_VALUE: Int = 0
    }
}
