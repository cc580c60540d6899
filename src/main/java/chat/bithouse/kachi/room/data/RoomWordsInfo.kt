/*
 * Holds a room's word prompts: a keyword, a recommended word list, an extra word list and the
 * danmu texts.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.utils.StringUtils

import java.util.ArrayList

class RoomWordsInfo : BizDataInfo() {
    /**
     * The defaults are read from string resources when the object is built, so a new instance
     * already has text before any data fills it.
     */
    var keyword: String? = StringUtils.getString(R.string.create_portrait)
    var recommend: ArrayList<String>? = null
    var more: ArrayList<String>? = null

    var danmuContents: DanmuContent? = null

    class DanmuContent : BizDataInfo() {
        /**
         * Both default and created start from the same resource string.
         */
        var default: String? = StringUtils.getString(R.string.create_portrait_tip)
        var created: String? = StringUtils.getString(R.string.create_portrait_tip)
    }
}
