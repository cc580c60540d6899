/*
 * Result of publishing a moment: a status, a toast text and feed_id.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 动态发布结果
 * */
@Keep
class DynamicPublishResultBean : BizDataInfo() {

    //状态 0 审核中
    var status: String? = null

    //消息
    var statusToast: String? = null

    //feedId
    var feed_id: Long? = null
    /**
     * Status "0" gives true, while null or any other string gives false.
     */
    fun inCheckState(): Boolean {
        return "0" == status
    }
}
