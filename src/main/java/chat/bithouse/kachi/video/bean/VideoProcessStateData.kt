/*
 * Mutable progress record for a call; every field starts null until assigned.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class VideoProcessStateData : BizDataInfo() {
    var callId: Long? = null
    var processState: Int? = null
    var floatPermission: Int? = null
}
