/*
 * Media entry for publishing whose type is TYPE_IMAGE by default or TYPE_VIDEO. It holds a remote
 * url, a local path, width and height, and a duration and cover that stay null unless set.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class DynamicPublishImageBean : BizDataInfo() {

    companion object {
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
    }

    var type: String = TYPE_IMAGE

    var url: String? = ""
    var localImagePath: String? = ""

    var width = 0
    var height = 0

    var duration: Int? = null
    var cover: String? = null

    var isAdd: Boolean = false

}
