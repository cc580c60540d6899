/*
 * Describes one task group: its title, reached and target counts as strings, detail text with
 * attributes, progress steps, a button and a list of UI state entries.
 */
package chat.bithouse.kachi.main.my.task.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs
import chat.bithouse.kachi.main.my.task.adapter.TaskProgressState.TaskProgressEntity
import com.google.gson.annotations.Expose

class TaskCenterGroupBean: BizDataInfo() {
    //第几组
    var gTitle: String?=null
    var gCompleteStatus:Int?=null
    //组进度
    var gReachNums:String?=null
    var gTargetNums:String?=null
    var gDetailTitle:String?=null
    var gDetailTitleAttrs: Map<String,StringAttrs>?=null

    var lastItemProcess:Int?=null

    var gProcessItems:List<ProgressItem>?=null
    var btnTitle: String?=null
    var btnUrl: String?=null
    @Expose
    var groupUIStateItems:List<TaskProgressEntity>?=null

    fun checkIsComplete():Boolean{
        // Only a status of exactly 1 counts as complete, so null or 2 both give false.
        return gCompleteStatus!=null && gCompleteStatus==1
    }
}
