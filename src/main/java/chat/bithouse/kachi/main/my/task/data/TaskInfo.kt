/*
 * Describes one listed task with its text, icon, status, countdown, jump target, rewards and
 * progress counts.
 */
package chat.bithouse.kachi.main.my.task.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TaskInfo:BizDataInfo(){
    var taskType:Int?=0
    var taskName:String = ""
    var taskDesc:String = ""
    var icon:String = ""
    var taskId:String = ""
    /**
     * taskTsId matches the field of the same name on TaskRewardInfo.
     */
    var taskTsId:String = ""
    var taskBatchNo:String = ""
    var status:Int = 0
    var bizType:String = ""
    //倒计时秒数
    var endSeconds:Long = -1
    var goto:String = ""
    var reward:List<TaskRewardInfo>?=null
    var showProcess:Int = 0
    var processTargetNums:Int = 0
    var processReachNums:Int = 0
}
