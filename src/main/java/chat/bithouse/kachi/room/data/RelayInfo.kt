/*
 * Holds two nullable strings, usign and channel, both defaulting to empty.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * room：跨房连麦信息
 */
class RelayInfo :BizDataInfo(){
    var usign: String? = "" //主播token
    var channel: String? = "" //channel
}
