/*
 * One duration option with its value, label, and whether the adapter shows it selected.
 */
package chat.bithouse.kachi.room.pk.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomPKStartTimeBean : BizDataInfo() {
    var time: Int? = null
    var text: String? = null
    var isCheck = false
}
