/*
 * Holds a finished task's id, name, progress counts, optional rewards and type.
 */
package chat.bithouse.kachi.main.my.task.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TaskFinishInfo:BizDataInfo(){
    var taskId:String = ""
    var taskName:String = ""
    var showProcess:Int = 0
    var processTargetNums:Int = 0
    var processReachNums:Int = 0
    var reward:List<TaskRewardInfo>?=null
    var taskType:Int?=0

}
