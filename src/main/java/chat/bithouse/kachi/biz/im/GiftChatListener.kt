package chat.bithouse.kachi.biz.im

import android.graphics.Rect

/**
 * The chat that a UserGiftManager serves; the manager holds it until release.
 */
interface GiftChatListener {
    /** The receiver's rect on screen within [visibleRect], and the height to centre a flying gift in. */
    fun findReceiverRect(visibleRect: Rect, receiverId: String?): Pair<Rect, Int>
}
