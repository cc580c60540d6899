/*
 * isPasswordRoom is true only for the exact string "1", so empty, "0" or any other value reads as
 * false.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomFeedPropertyInfo : BizDataInfo() {

    var hasPassword = ""

    val isPasswordRoom: Boolean
        get() = hasPassword == "1"
}
