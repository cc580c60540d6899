/*
 * Nullable data for a room PK start: timing values, pkId, a status code, a background image, and
 * startToast as BizLanguageInfo.
 */
package chat.bithouse.kachi.biz.link.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo

class RoomPKStartBean : BizDataInfo() {

    var bgImg: String? = null

    var currentTime: Long? = null

    var endTime: Long? = null

    var startTime: Long? = null

    var pkId: String? = null

    var status: Int? = null

    var startToast: BizLanguageInfo? = null
}
