/*
 * Holds one integer field, seats2, which defaults to zero.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

//双人房 mode"3"
class CpModeSeatsRoomLevel : BizDataInfo(){
    var seats2:Int=0
}
