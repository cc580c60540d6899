/*
 * Holds one user's entry in a room game's data, with the isCaptain and isSelected flags derived
 * from is_captain and have.
 */
package chat.bithouse.kachi.room.data

import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SudGameUserDataInfo : BizDataInfo() {

    var game_id: Long = -1
    var user_id: String? = ""
    /**
     * Defaults to 0, which is none of the STATUS_NORMAL, STATUS_OUT or STATUS_RUN values in the
     * companion object.
     */
    var status: Int = 0
    var avatar: String? = ""
    var anim: String? = ""
    /**
     * Only the value 1 makes isCaptain true; any other number, including the default 0, gives
     * false.
     */
    var is_captain: Int = 0
    var g_id: String = ""
    var word: String = ""
    var score: Int = 0
    /**
     * Null by default; isSelected is true only when this holds a non-empty string.
     */
    var have: String? = null

    val isCaptain: Boolean
        get() = is_captain == 1

    // 是否选中
    val isSelected: Boolean
        get() = !TextUtils.isEmpty(have)

    override fun toString(): String {
        return "UserData(game_id=$game_id, user_id=$user_id, status=$status, anim=$anim, is_captain=$is_captain, g_id='$g_id', word='$word', score=$score, have=$have)"
    }

    companion object {

        /**
         * 用户游戏状态
         */
        const val STATUS_NORMAL = 1
        const val STATUS_OUT = 2
        const val STATUS_RUN = 3
    }
}
