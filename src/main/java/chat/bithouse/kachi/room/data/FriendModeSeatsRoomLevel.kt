/*
 * Holds three integer fields, seats20, seats15 and seats8, which all default to zero.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class FriendModeSeatsRoomLevel : BizDataInfo(){
    var seats20:Int=0
    var seats15:Int=0
    var seats8:Int=0
}
