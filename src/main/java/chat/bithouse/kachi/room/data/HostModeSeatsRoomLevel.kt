/*
 * Holds two integer fields, seats14 and seats10, which both default to zero.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class HostModeSeatsRoomLevel:BizDataInfo() {
    var seats14:Int=0
    var seats10:Int=0
}
