/*
 * Holds one room game's data: a list of per-user entries plus ids for the live room and the game.
 * toString prints every field, including each list entry through its own toString.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

class RoomSudGameDataInfo : BizDataInfo() {

    /**
     * 每个用户对应json中的"game_data"中每一项
     */
    var game_data: ArrayList<SudGameUserDataInfo>? = null

    var unique_id: String? = ""
    var liveid: String? = ""
    /**
     * Stays -1 until set; the companion object names two game ids, GAME_ID_HARM and GAME_ID_HAVE.
     */
    var game_id: Long = -1
    var game_name: String = ""


    override fun toString(): String {
        return "GameData(unique_id=$unique_id, liveid=$liveid, game_id=$game_id, game_name='$game_name', game_data=$game_data)"
    }

    companion object {

        /**
         * 游戏id
         */
        const val GAME_ID_HARM = 10001L
        const val GAME_ID_HAVE = 10002L

    }
}
