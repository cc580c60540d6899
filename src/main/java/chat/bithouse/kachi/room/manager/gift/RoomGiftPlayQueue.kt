package chat.bithouse.kachi.room.manager.gift

import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo

/**
 * Gifts waiting to play in the room, one list per repeatId (combo). The current user's gifts are
 * kept apart and play first; maps keep arrival order.
 */
object RoomGiftPlayQueue {
    val selfQueues = LinkedHashMap<String, MutableList<GiftMsgInfo>>()
    val otherQueues = LinkedHashMap<String, MutableList<GiftMsgInfo>>()

    /** repeatId of the combo playing now, whose later repeats continue it. */
    var currentRepeatId: String? = null

    val giftList = mutableListOf<GiftMsgInfo>()
    val comboList = mutableListOf<GiftMsgInfo>()
    var viewBinding: ViewBinding? = null

    fun removeEmptyLists(queues: MutableMap<String, MutableList<GiftMsgInfo>>) {
        queues.values.removeAll { it.isEmpty() }
    }
}
