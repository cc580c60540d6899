/*
 * Wraps one nullable img_content string and renders it as JSONObject.
 */
package chat.bithouse.kachi.biz.gift.emoticons.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import org.json.JSONObject

data class EmojiExtend(
    var img_content: String?,
): BizDataInfo() {
    fun toJSONObject(): JSONObject {
        return JSONObject().also {
            // A null img_content removes the key, leaving an empty object.
            it.put("img_content", img_content)
        }
    }
}
