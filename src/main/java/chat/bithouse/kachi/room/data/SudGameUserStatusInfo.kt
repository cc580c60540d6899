/*
 * Holds one user's status within a room game; isCaptain is true only when is_captain is 1.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SudGameUserStatusInfo : BizDataInfo() {

    var user_id: String? = ""
    /**
     * Defaults to 0, which matches none of the companion values STATUS_JOIN_GAME through
     * STATUS_GAME_EXIT (1 to 5).
     */
    var status: Int = 0
    var avatar: String? = ""    // 头像
    var is_captain: Int = 0


    /**
     * Leaves avatar out of the logged text.
     */
    override fun toString(): String {
        return "UserStatus(is_captain=$is_captain, status=$status, user_id=$user_id)"
    }

    val isCaptain: Boolean
        get() = is_captain == 1


    companion object {

        /**
         * 用户游戏内状态
         */
        const val STATUS_JOIN_GAME = 1        // 用户刚进入游戏内
        const val STATUS_GAME_READY = 2       // 游戏准备就绪
        const val STATUS_GAME_IN = 3          // 游戏进行中
        const val STATUS_GAME_OVER = 4        // 用户游戏结束
        const val STATUS_GAME_EXIT = 5        // 退出了游戏
    }
}
