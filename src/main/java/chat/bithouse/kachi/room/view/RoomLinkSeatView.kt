/*
 * Draws one mic seat from its model. onFinishInflate inflates the binding, and initViews resets it
 * to an empty seat. After that, each model assignment either fills in avatar, name, role tag,
 * avatar frame, mute mark and gift count, or falls back to resetSeat when there is no guest user.
 * Every drawing step reads seatBinding and returns early while it is null, so values set before
 * inflation are only stored. Seat overlays, emoticons and interactive SVGA plays live in the same
 * binding and are cleared by separate helpers.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.room.data.RoomInteractiveMessageData
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean
import com.blankj.utilcode.util.GsonUtils
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.baseui.kt.loadGif
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.gift.smallgift.IProomVideoCover
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.databinding.RoomLinkSeatViewBinding
import chat.bithouse.kachi.biz.link.data.RoomGiftCount
import chat.bithouse.kachi.room.data.SudGameUserDataInfo
import chat.bithouse.kachi.room.utils.RoomLifecycleOwner
import chat.bithouse.kachi.room.view.gradual.views.SVGAPackage
import coil.load

/**
 * One mic seat: avatar, nickname, seat number, mute mark, gift count and emoticon, drawn from
 * [model]. Layouts use it directly for the plain seats; boss, couple and PK seats override the
 * drawing with their own layouts. The layout is inflated once the view is inflated, so subclass
 * fields are ready by then.
 */
open class RoomLinkSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IProomVideoCover {
    /**
     * This is null until inflateLayout runs. Subclasses read it to reach the shared child views.
     */
    protected var seatBinding: RoomLinkSeatViewBinding? = null
    private var listener: SeatListener? = null

    /** Tells whether avatar frames are drawn on the shared surface. */
    var frameDelegate: SeatAvatarFrameDelegate? = null

    open var seatPosition: Int = 0
        set(value) {
            field = value
            // Before inflation only the field changes. inflateLayout does not apply the icon
            // later.
            seatBinding?.ivMicPos?.setImageResource(micPositionDrawable(value))
        }

    open var model: BizMsgLinkInfo.ContentsBean? = null
        set(value) {
            field = value
            // Before inflation the value is kept but nothing is drawn.
            val b = seatBinding ?: return
            val user = value?.content?.guest_user
            // A null model and a model without guest_user both show an empty seat. The model is
            // still passed on so an empty seat can show its mute mark.
            if (user == null) {
                resetSeat(value)
                return
            }
            b.cardCover.isVisible = true
            b.ivEmptySeat.isVisible = false
            // Coil shows the round default avatar while the image loads and when no avatar is set.
            b.imgAnchorAvatar.load(user.avatar) { placeholder(R.drawable.register_avatar_round_def_room) }
            b.tvAnchorNickname.text = user.nickname
            setRoleTag(b.ivRole, value)
            applyAvatarFrame(b.mSVGAImage, user.avatarFrame?.resource, user.avatarFrame?.icon)
            // The mute mark follows the seat's own mic flag from the model.
            b.imgAudioStatus.isVisible = !value.isMicEnabled()
            setGiftCount(value.content)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflateLayout()
    }

    open fun getLayoutId(): Int = R.layout.room_link_seat_view

    override fun getScaleTo(): Float = 0.3f

    open fun getUserInfo(): BizUserInfo? = model?.content?.guest_user

    open fun getSeatListener(): SeatListener? = listener

    open fun setSeatListener(listener: SeatListener?) {
        this.listener = listener
    }

    open fun getComboAnchor(): View? = seatBinding?.cardCover

    open fun inflateLayout() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        seatBinding = RoomLinkSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    open fun initViews() {
        // INVISIBLE, not GONE, keeps the ripple's space in the layout.
        seatBinding?.micRipple?.visibility = View.INVISIBLE
        resetSeat(null)
    }

    open fun observeSeatLifecycle(owner: RoomLifecycleOwner) {}

    /** Shows an emoticon over the avatar; an SVGA or GIF url plays in the emoticon view. */
    open fun setEmoticonRes(emoticonRes: String) {
        val view = seatBinding?.imgEmoticon ?: return
        // playSeatEmoticon always returns false in this class, so the url always goes to loadGif.
        if (!playSeatEmoticon(view, emoticonRes)) {
            view.loadGif(emoticonRes)
            view.visibility = View.VISIBLE
        }
    }

    open fun setGiftCount(linkContent: BizMsgLinkInfo.ContentBean?) {
        val b = seatBinding ?: return
        // The container hides when the content is null or is_hidden_count is set. The text is
        // still updated, with 0 for a null count.
        b.anchorGiftReceivedContainer.isVisible = linkContent != null && !linkContent.is_hidden_count
        b.tvAnchorGiftReceived.text = (linkContent?.count ?: 0).toString()
    }

    open fun setGiftStarCount(starCount: Long) {
        // Only the text changes. The container's visibility stays as setGiftCount last left it.
        seatBinding?.tvAnchorGiftReceived?.text = starCount.toString()
    }

    open fun setGiftStarCountByBean(info: RoomGiftCount.GiftItem) {
        // A null count leaves the shown number unchanged.
        info.count?.let { setGiftStarCount(it) }
    }

    open fun setSudGameUserData(userGameData: SudGameUserDataInfo?) {}

    open fun setMicRippleVisible(visible: Boolean) {
        seatBinding?.micRipple?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    open fun startCountDown(visible: Boolean) {
        // In the plain seat, the countdown flag only toggles the mic ripple.
        setMicRippleVisible(visible)
    }

    open fun showAnchorGiftReceived() {}

    open fun updateEmptySeat(bean: BizMsgLinkInfo.ContentsBean?) {
        // The plain seat shows the empty-seat image for any bean and does not read it.
        seatBinding?.ivEmptySeat?.isVisible = true
    }

    /** Back to an empty seat: open or closed as [bean] says. */
    open fun resetSeat(bean: BizMsgLinkInfo.ContentsBean?) {
        val b = seatBinding ?: return
        // Leftovers from the previous occupant are cleared first: dice and slot results, emoticon
        // and the running avatar frame.
        clearSeatOverlays()
        clearEmoticon()
        clearAvatarFrame(b.mSVGAImage)
        b.cardCover.visibility = View.INVISIBLE
        b.ivRole.isVisible = false
        b.ivSex.isVisible = false
        b.tvAnchorNickname.text = ""
        b.anchorGiftReceivedContainer.visibility = View.INVISIBLE
        // The mute mark stays only when a seat model exists and its mic is disabled. A null bean
        // hides it.
        b.imgAudioStatus.isVisible = bean != null && !bean.isMicEnabled()
        setMicRippleVisible(false)
        updateEmptySeat(bean)
    }

    /** The seat's rectangle (inside [rect] when given, mirrored in RTL) and the cover size. */
    override fun calcCoverPosition(rect: Rect?, url: String?): Pair<Rect, Int> {
        val position = Rect()
        getGlobalVisibleRect(position)
        // This makes y relative to the given rect's top. For example, a seat with global top 500
        // and rect.top 200 ends up at top 300. x is not changed.
        if (rect != null) position.offset(0, -rect.top)
        // The width comes from the combo anchor, which is cardCover here, or from the seat view
        // itself when there is no anchor.
        return position to (getComboAnchor()?.width ?: width)
    }

    /**
     * This is looked up from the context on every read.
     */
    val seatLifecycleOwner: LifecycleOwner? get() = context.findLifecycleOwner()

    /**
     * Positions are 1-based: position 3 gives index 2. Any position outside 1..20, such as 0 or
     * 25, falls back to the first icon.
     */
    fun micPositionDrawable(pos: Int): Int = MIC_POS_ICONS.getOrElse(pos - 1) { MIC_POS_ICONS[0] }

    fun setRoleTag(view: ImageView?, model: BizMsgLinkInfo.ContentsBean?) {
        view ?: return
        // The tag is visible for the homeowner or a manager. The homeowner icon wins if both are
        // true.
        view.isVisible = model?.isHomeowner() == true || model?.isManager() == true
        if (view.isVisible) {
            view.setImageResource(if (model?.isHomeowner() == true) R.drawable.icon_room_online_room_manager else R.drawable.icon_room_online_manager)
        }
    }

    fun applyAvatarFrame(view: SVGAPackage, resource: String?, icon: String?) {
        // Without an SVGA view in the package nothing changes, not even the static icon.
        val svga = view.getSVGA() ?: return
        // An empty resource stops any running frame, then shows the static icon when one is given.
        if (resource.isNullOrEmpty()) {
            clearAvatarFrame(view)
            if (!icon.isNullOrEmpty()) view.setStaticImage(icon)
            return
        }
        // The static image is turned off before the animated frame is decoded from the URL.
        view.toggleStaticImage(false)
        svga.decodeFromURL(resource, true, null)
    }

    fun clearAvatarFrame(view: SVGAPackage) {
        view.getSVGA()?.stopAnimation()
        view.toggleStaticImage(false)
    }

    /** The plain seat has no SVGA emoticon player, so every emoticon falls back to the GIF view. */
    fun playSeatEmoticon(view: ImageView, res: String): Boolean = false

    fun clearEmoticon() {
        seatBinding?.imgEmoticon?.visibility = View.INVISIBLE
    }

    fun syncSurfaceTopUi(topStatePill: View?, gameIndicator: View? = null, gameStateText: View? = null) {}

    fun clearSeatOverlays() {
        seatBinding?.let {
            it.ivDiceResult.isVisible = false
            it.ivSlotResult1.isVisible = false
            it.ivSlotResult2.isVisible = false
        }
    }

    /**
     * This is lazy: it is built on the first playInteractive call. If seatBinding is null at that
     * moment, null is cached and no interaction ever plays on this view.
     */
    private val interactivePlayer by lazy {
        seatBinding?.let { RoomInteractivePlayer(RoomInteractiveViews(it.svgInteractive, it.ivDiceResult, it.ivSlotResult1, it.ivSlotResult2)) }
    }

    /**
     * Plays the interaction carried in the message's data from its resource, which the player downloads; callback
     * gets the bean when the play ends. Nothing plays without a resource file or a lifecycle.
     */
    fun playInteractive(message: RoomInteractiveMessageData, callback: (RoomInteractiveBean) -> Unit) {
        // A null parse result, a missing resource or a missing lifecycle owner ends the call
        // quietly, and callback is never invoked.
        val bean = GsonUtils.fromJson(message.data, RoomInteractiveBean::class.java) ?: return
        val url = bean.getInteractiveResource() ?: return
        val scope = context.findLifecycleOwner()?.lifecycleScope ?: return
        interactivePlayer?.playSvga(scope, bean, url, callback)
    }

    fun cancelInteractive() {
        seatBinding?.svgInteractive?.let {
            // This stops only the SVGA. Dice and slot results stay until clearSeatOverlays runs.
            it.isVisible = false
            it.stopAnimation()
        }
    }

    fun clearSeatState() = clearSeatOverlays()

    /**
     * resetSeat clears overlays but never stops an interactive play. This call does.
     */
    fun clearSeatExtras() = cancelInteractive()

    companion object {
        // Index 0 holds seat 1's icon. Only positions 1 to 20 have their own icon.
        private val MIC_POS_ICONS = intArrayOf(
            R.drawable.icon_room_mic_pos_1, R.drawable.icon_room_mic_pos_2, R.drawable.icon_room_mic_pos_3,
            R.drawable.icon_room_mic_pos_4, R.drawable.icon_room_mic_pos_5, R.drawable.icon_room_mic_pos_6,
            R.drawable.icon_room_mic_pos_7, R.drawable.icon_room_mic_pos_8, R.drawable.icon_room_mic_pos_9,
            R.drawable.icon_room_mic_pos_10, R.drawable.icon_room_mic_pos_11, R.drawable.icon_room_mic_pos_12,
            R.drawable.icon_room_mic_pos_13, R.drawable.icon_room_mic_pos_14, R.drawable.icon_room_mic_pos_15,
            R.drawable.icon_room_mic_pos_16, R.drawable.icon_room_mic_pos_17, R.drawable.icon_room_mic_pos_18,
            R.drawable.icon_room_mic_pos_19, R.drawable.icon_room_mic_pos_20
        )
    }
}
