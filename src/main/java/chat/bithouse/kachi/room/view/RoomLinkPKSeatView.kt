/*
 * Shows a PK-mode link seat whose gift numbers come from the PK count fields rather than the
 * regular ones, with the PK speaking animation on the mic ripple. Empty seats get a red or blue
 * icon by seat position. The received-gift container only shows while giftContentShown is true;
 * setGiftContentShowOrHide sets that flag, and it is read the next time showAnchorGiftReceived
 * runs.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.biz.link.data.RoomGiftCount

open class RoomLinkPKSeatView : RoomLinkSeatView, AbsLinkSeatView {

    // true  当前座位显示的是礼物内容
    var giftContentShown = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setGiftContentShowOrHide(isShow: Boolean) {
        giftContentShown = isShow
    }

    override fun setGiftCount(linkContent: BizMsgLinkInfo.ContentBean?) {
        // Reads pkCount; a null content or a null pkCount shows 0.
        setGiftStarCount(linkContent?.pkCount ?: 0L)
    }

    override fun setGiftStarCountByBean(info: RoomGiftCount.GiftItem) {
        // A null pkCount leaves the displayed count untouched instead of zeroing it.
        info.pkCount?.let {
            setGiftStarCount(it.toLong())
        }
    }

    final override fun initViews() {
        super.initViews()
        seatBinding?.micRipple?.apply {
            setAnimation(R.raw.room_speak_pk)
        }
    }

    final override fun updateEmptySeat(bean: BizMsgLinkInfo.ContentsBean?) {
        seatBinding?.apply {
            // A closed seat gets the lock icon and returns early, so the audio-status icon keeps
            // whatever visibility it had.
            if (null != bean && bean.isClosed) {
                ivEmptySeat.setImageResource(R.drawable.icon_room_lock_seat)
                return
            }
            // Positions 1, 2, 5 and 6 count as the red side; any other position, such as 3 or 0,
            // gets the blue icon.
            val isRed = seatPosition in listOf(1, 2, 5, 6)
            ivEmptySeat.setImageResource(
                if (isRed) R.drawable.icon_room_pk_red_seat_empty
                else R.drawable.icon_room_pk_blue_seat_empty
            )

            // With no bean this defaults to true, so the audio-status icon is hidden.
            val isMicDisabled = bean?.isMicEnabled ?: true
            imgAudioStatus.isVisible = !isMicDisabled
        }
    }

    final override fun showAnchorGiftReceived() {
        if (giftContentShown) {
            super.showAnchorGiftReceived()
        } else {
            // Uses invisible rather than gone, so the container still takes its space in the
            // layout.
            seatBinding?.anchorGiftReceivedContainer?.isInvisible = true
        }
    }
}
