/*
 * A simple streamer message carrying a message type, a user, tip text and button text. The two
 * strings default to empty.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class RoomSimpleStreamerInfo : BizDataInfo() {
    var msgType: Int = 0

    var userInfo: SimpleUserInfo? = null

    //提示消息
    var tipMsg: String = ""

    // 按钮文字
    var btnText: String = ""

    /**
     * Prints all four fields for logging. userInfo appears through its own toString, or as null
     * when unset.
     */
    override fun toString(): String {
        return "RoomSimpleStreamerInfo(msgType=$msgType, userInfo=$userInfo, tipMsg='$tipMsg', btnText='$btnText')"
    }
}
