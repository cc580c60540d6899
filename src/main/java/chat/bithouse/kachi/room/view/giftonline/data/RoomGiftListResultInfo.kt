/*
 * Holds one page of room gift list users, along with the fields used for paging.
 */
package chat.bithouse.kachi.room.view.giftonline.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class RoomGiftListResultInfo : BizDataInfo() {
    var list: ArrayList<BizUserInfo>? = null
    var total = 0
    var more = false
    var offset = 0
    var list_cap = ""

    /**
     * Reads only the more flag, not total or offset.
     */
    fun hasMore(): Boolean {
        return more
    }
}
