/*
 * Runnable that refreshes one seat's mic indicator. It reaches the RoomSeatManager through owner's
 * room listener and its manager's link listener, then finds the seat view. It then either starts
 * the view's countdown with the open flag or hides its mic ripple. Any missing listener, seat
 * manager, seat id or seat view makes run return without change.
 */
package chat.bithouse.kachi.biz.link

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.room.view.RoomSeatManager

class LinkSeatMicUpdater(
    private val owner: BizLink,
    private val micEnabled: Int,
    private val seatId: String,
) : Runnable {
    override fun run() {
        owner.roomListener?.apply {
            // For example, 1 gives true, while 0 or any negative value gives false.
            val open = micEnabled > 0
            val listener = manager.linkListener
            listener ?: return@apply
            val linkSeatManager: RoomSeatManager = listener.roomView.seatManager ?: return@apply
            val targetId = seatId
            if (TextUtils.isEmpty(targetId)) {
                return@apply
            }
            // An id of "0" is looked up by BizUtils.getUid(), and any other id is used as the uid
            // itself.
            val seatView = when (targetId) {
                "0" -> linkSeatManager.findSeatViewByUid(BizUtils.getUid())
                else -> linkSeatManager.findSeatViewByUid(targetId)
            }
            if (seatView == null) {
                return@apply
            }
            val model = seatView.model
            if (model != null && model.isMicEnabled) {
                seatView.startCountDown(open)
            } else {
                seatView.setMicRippleVisible(false)
            }
        }
    }
}
