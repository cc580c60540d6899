/*
 * Keeps a snapshot of a room game's status, including each user's in-game state, and derives
 * boolean checks from room_status and game_id. isGameOver, isStartGame and isInGame each compare
 * room_status against one of the three ROOM_STATUS constants. The default -1 matches none of them,
 * so all three are false until a status is set. isGameValid needs room_status other than 2 and
 * game_id other than -1. For example, room_status 1 with game_id 10001 gives true, and room_status
 * -1 with game_id 10001 also gives true.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

/**
 *  该数据用于保存游戏过程中游戏状态变化
 */
class RoomSudGameStatusInfo : BizDataInfo() {

    /**
     * 每个用户在游戏进程中的状态
     */
    var user_status: ArrayList<SudGameUserStatusInfo>? = null

    var liveid: String? = ""
    var captain_id: String? = ""
    var game_id: Long = -1
    var game_name: String = ""
    var room_status: Int = -1
    var unique_id: String? = ""
    var room_game_id: Long = -1

    // 是否游戏结束
    val isGameOver: Boolean
        get() = room_status == ROOM_STATUS_GAME_OVER

    // 是否游戏开始
    val isStartGame: Boolean
        get() = room_status == ROOM_STATUS_STARTED

    // 是否游戏中
    val isInGame: Boolean
        get() = room_status == ROOM_STATUS_IN_GAME

    // 是否选择了游戏，游戏未结束并有游戏
    val isGameValid: Boolean
        get() = room_status != ROOM_STATUS_GAME_OVER && game_id != (-1).toLong()

    /**
     * Logs every field, including the whole user_status list through each entry's own toString.
     */
    override fun toString(): String {
        return "GameStatus(liveid=$liveid, captain_id=$captain_id, game_id=$game_id, game_name='$game_name', room_status=$room_status, unique_id=$unique_id, user_status=$user_status, room_game_id=$room_game_id)"
    }

    companion object {

        /**
         * 游戏状态
         */
        const val ROOM_STATUS_STARTED = 0       // 房间游戏初始状态
        const val ROOM_STATUS_IN_GAME = 1       // 房间游戏进行中
        const val ROOM_STATUS_GAME_OVER = 2     // 房间游戏结束
    }
}
