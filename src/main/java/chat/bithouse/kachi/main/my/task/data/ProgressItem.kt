/*
 * Describes one progress step of a task group.
 */
package chat.bithouse.kachi.main.my.task.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ProgressItem: BizDataInfo() {

    var targetItemTitle: String?=null
    var rewardItemTitle: String?=null
    var iconUrl: String?=null
    var unLock:Int?=null

    fun checkIsLock():Boolean{
        // A null or 0 unLock means locked, and any other value, such as 1, means unlocked.
        return (unLock?:0)==0
    }

}
