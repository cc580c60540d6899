/*
 * Holds a user's level progress as received data: total experience, the experience marks of the
 * current and next level, the level list, the user's own level item and rewards.
 */
package chat.bithouse.kachi.level.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizLevelItem

class LevelInfo : BizDataInfo() {
    var current_level_exp: Long =
        0       //当前等级的经验

    var levels: ArrayList<BizLevelItem>? = null

    var my_exp: Long =
        0                    //当前用户到目前为止一共的经验
    var next_level_exp: Long =
        0             //下一等级的经验

    var rewards: ArrayList<LevelRewardItem>? = null

    var user_level: BizLevelItem? = null


    //当前等级
    var current_level: String = ""

    //下一级
    var next_level: String = ""

}
