/*
 * Holds room level progress: a completion status, one online task and reward details, read through
 * check helpers that compare status codes. Each helper returns false when its field is null.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomLevelInfo : BizDataInfo() {

    var completeStatus: Int? = null
    var onlineTask: Info? = null
    var completeReward: RewardInfo? = null


    // 是否直播升级成功
    fun checkCompleteSuccess(): Boolean {
        // Only 1 counts as complete, so a null, 0 or 2 status all return false.
        val status = completeStatus ?: return false
        return status == 1
    }

    class Info : BizDataInfo() {

        var taskNo: String? = null
        var taskStatus: Int? = null
        var toast: String? = null
        var remainingSeconds: Int? = null
        var totalSeconds: Int? = null
        var reward: RewardInfo? = null

        // 任务已经禁用了
        fun checkDisable(): Boolean {
            return taskStatus != null && taskStatus == 0
        }

        // 任务待领取
        fun checkInPending(): Boolean {
            return taskStatus != null && taskStatus == 2
        }

        // 任务进行中
        fun checkInProgress(): Boolean {
            // Status 1 alone is not enough; remaining seconds must be above zero, and null counts
            // as 0, so 1 with null seconds returns false.
            return taskStatus != null
                    && taskStatus == 1
                    && (remainingSeconds ?: 0) > 0
        }
    }

    class RewardInfo : BizDataInfo() {

        var relationId: String? = null
        var name: String? = null
        var type: String? = null
        var numsStr: String? = null
        var icon: String? = null
        var taskCount: String? = null
        var desc: String? = null

        fun checkIsGift(): Boolean {
            // The constant sits on the left, so a null type returns false.
            return "1" == type
        }
    }
}
