/*
 * Audio entry for publishing, with type "sound" by default, a remote url, its length in seconds
 * and a local path.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class DynamicPublishAudioBean : BizDataInfo() {

    var type = "sound"

    var url: String? = ""
    var second: Long = 0

    var localAudioPath: String? = ""

}
