/*
 * Holds a nullable user list with the fields more, offset, total and list_cap. hasMore simply
 * returns more, which is false by default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class RoomAudienceResultInfo : BizDataInfo(){
    var list: ArrayList<BizUserInfo>? = null
    var more = false
    var offset:Int = 0
    var total = 0
    var list_cap: String? = ""

    fun hasMore() = more
}
