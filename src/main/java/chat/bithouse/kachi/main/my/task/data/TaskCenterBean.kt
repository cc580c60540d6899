/*
 * Carries the task-center data: the currency type and amount, plus daily, weekly, limited-time and
 * new-user task lists. Daily and weekly tasks are held both flat and in groups.
 */
package chat.bithouse.kachi.main.my.task.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TaskCenterBean:BizDataInfo() {

    //金币道具类型
    var currencyType: Int = 0
    //金币道具数量
    var currencyNums: Long = 0L

    //每日任务
    var dailyTasksByFlatten: List<TaskInfo>? = null
//    每日任务组
    var dailyTasksByGroups: List<TaskCenterGroupBean>? = null
    //每周任务
    var weeklyTasksByFlatten: List<TaskInfo>? = null
    /**
     * Weekly tasks split into groups, in the same form as the daily groups above.
     */
    var weeklyTasksByGroups: List<TaskCenterGroupBean>? = null
    //限时任务
    var limitedTimeTasks: List<TaskInfo>? = null
    // 新手任务限时标识
    var newUserTaskLimitedTime: Int = 0
    //新手任务
    var newUserTasks: List<TaskInfo>? = null

}
