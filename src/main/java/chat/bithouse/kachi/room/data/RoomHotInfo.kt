/*
 * Holds a room's heat state: current and maximum heat, description lines, and two animation
 * resources.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

class RoomHotInfo: BizDataInfo() {

    var liveid: String? = ""
    var heatValue: Long = 0L  // 当前热值
    var currentMaxHeatValue: Long = 0L   // 最大热值
    /**
     * Declared val, so code may change the list's contents but cannot reassign it; it starts
     * empty.
     */
    val desc: MutableList<String> = mutableListOf()
    var hotAnim: ResourceInfo? = null   //热值动画资源
    var hotAnimEnd: ResourceInfo? = null    // 最后一级的动画资源
}
