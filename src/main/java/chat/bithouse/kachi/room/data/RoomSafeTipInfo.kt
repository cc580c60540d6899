/*
 * Holds one safety tip text. It starts as an empty string but may be set to null.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomSafeTipInfo: BizDataInfo() {
    // 忠告提示文字
    var text: String? = ""
}
