/*
 * Holds a room invite's name, cover, goto value and tag list.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizImRoomInviteInfo : BizDataInfo() {
    var prName = ""
    var cover = ""
    var goto = ""
    /**
     * desc and each tag's nameLang are nullable string-to-string maps, so callers must handle
     * null.
     */
    var desc: HashMap<String, String>? = null 
    var tags: List<BizImRoomInviteTag>? = null

    class BizImRoomInviteTag : BizDataInfo() {
        var name = ""
        var nameLang: HashMap<String, String>? = null 
        var icon = ""
        var textColor = ""
        var bgColor = ""
        var id = 0
    }
}
