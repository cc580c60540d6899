/*
 * Nullable holder for the current level's progress counters and a list of task display rows, with
 * no logic of its own.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomLevelTaskInfo : BizDataInfo() {

    var levelInfo: LevelInfo? = null
    /**
     * May be null or empty; each entry carries only icons and text.
     */
    var tasks: List<TaskInfo>? = null

    class LevelInfo : BizDataInfo() {

        var nowLevel: Int? = null
        var nowLevelIcon: String? = null
        var nowLevelPic: String? = null
        var todayExp: Int? = null
        var todayCanExp: Int? = null
        var currentProcessExp: Int? = null
        var totalProcessExp: Int? = null
        var nextLevel: Int? = null
    }

    class TaskInfo : BizDataInfo() {

        var icon: String? = null
        var taskTitle: String? = null
        var processIcon: String? = null
        var processDesc: String? = null
    }
}
