/*
 * Holds a wait time and a fever value, both Long and 0 by default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomHeatInfo : BizDataInfo() {

    var wait_time:Long = 0L
    var fever:Long = 0L
}
