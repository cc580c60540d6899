/*
 * Holds a single wait time, which is 0 when absent.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomHeartInfo : BizDataInfo() {

    var waittime: Long = 0L
}
