/*
 * Tells which kind of red pack closed through sendFrom. The two checks never both hold, and an
 * empty or unknown value makes both false.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomRedPackCloseInfo : BizDataInfo() {

    /**
     * 红包来源“1”：红包、“2”：福袋，默认为空
     * 推送红包关闭移除红包入口时，需要用这个字段区分是福袋还是积分红包
     */
    var sendFrom: String = ""

    fun isLuckyBag():Boolean{
        return sendFrom == "2"
    }
    fun isRedPacket():Boolean{
        return sendFrom == "1"
    }
}
