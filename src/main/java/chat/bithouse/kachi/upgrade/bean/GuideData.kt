/*
 * Holds guide trigger settings as a data class. Every field is nullable and defaults to zero or
 * null, and toString prints all five.
 */
package chat.bithouse.kachi.upgrade.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import com.google.gson.annotations.Expose

data class GuideData(
    var triggerType: Int? = 0,
    var triggerCountdownSec: Int? = 0,
    var nextReceiveTime: Int? = 0,
    @Expose var startTime: Long? = 0,
    var taskNo: String? = null
) : BizDataInfo() {

    override fun toString(): String {
        return "GuideData(triggerType=$triggerType, triggerCountdownSec=$triggerCountdownSec, nextReceiveTime=$nextReceiveTime," +
            " startTime=$startTime, taskNo=$taskNo)"
    }
}
