/*
 * A chat item for a room streamer banner: the text content, text colour, a list of background
 * colours, a style and an optional image.
 */
package chat.bithouse.kachi.room.data

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.gift.BaseChat

@Keep
class RoomStreamerInfo : BaseChat() {

    // 内容使用字符串
    var content: String? = ""

    // 字体颜色
    var cnt_colour: String? = ""

    // 背景色
    var bg_colour: List<String>? = null

    // 样式
    var style: String? = ""

    // 图片
    var img: String? = null

    /**
     * Prints only the fields declared in this class. Fields inherited from BaseChat, such as
     * chatType, are left out.
     */
    override fun toString(): String {
        return "RoomStreamerInfo(content=$content, cnt_colour=$cnt_colour, bg_colour=$bg_colour, style=$style, img=$img)"
    }
}
