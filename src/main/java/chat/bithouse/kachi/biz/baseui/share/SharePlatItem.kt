package chat.bithouse.kachi.biz.baseui.share

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils

/**
 * One share target, known by its [name]; [isFromRoom] marks a share started in a room.
 */
class SharePlatItem {
    var name: String? = null
    var isFromRoom = false

    companion object {
        /** The name of the share-to-friends entry, in the app's language. */
        val SHARE_FRIEND: String get() = StringUtils.getString(R.string.fenxiang_fangjian_haoyou)
    }
}
