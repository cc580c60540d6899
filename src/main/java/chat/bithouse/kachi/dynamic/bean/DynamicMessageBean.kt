/*
 * Holds one page of interaction messages, with offset and more for paging. Each item combines the
 * acting user, the moment, two timestamps and a read flag.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

@Keep
class DynamicMessageBean : BizDataInfo() {

    var offset = 0
    var more: Boolean = false
    var interactiveList: ArrayList<DynamicMessageItem>? = null

    @Keep
    class DynamicMessageItem : BizDataInfo() {

        var interactiveText: String? = null
        var interactiveType: String? = null
        var currentTimestamp: Long? = null
        var interactiveTimestamp: Long? = null
        var userInfo: BizUserInfo? = null
        var moment: DynamicBean? = null
        var isRead: Int? = null

        /**
         * 是否阅读
         * */
        fun checkIsRead(): Boolean {
            // Counts as read only when isRead is exactly 1, so null or 0 both mean unread.
            return isRead != null && isRead == 1
        }

    }

    /**
     * 是否有更多动态
     */
    fun hasMore(): Boolean {
        // Returns more exactly as it arrived with this page.
        return more
    }
}
