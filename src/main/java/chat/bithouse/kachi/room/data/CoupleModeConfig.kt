/*
 * Holds a VIP level, a VIP icon and a seat background; all default to zero or empty.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

//双人房 mode"3"
class CoupleModeConfig : BizDataInfo(){
    var vipLevel = 0
    var vipIcon = ""
    var seatBg = ""
}
