/*
 * Carries the game and live ids and three nullable timestamps, which stay null until set.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GameTimeInfo:BizDataInfo() {
    var game_id:String = ""
    var live_id:String = ""
    var expire:Long? = null //过期时间
    var start_time:Long? = null //开始时间
    var current_time:Long? = null //当前时间
}
