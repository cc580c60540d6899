/*
 * Models a sub-guild invite message and decides, from the message type and page state, whether it
 * still awaits action and whether that wait has lapsed. isExpired first requires
 * isWaitingForAction, then compares expiresAt with the current time in seconds.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BaseModel
import chat.bithouse.kachi.biz.base.data.StringAttrs

class BizIMSubGuildInfo : BaseModel() {
    /**
     * 页面状态，取值见 PAGE_STATE_* 常量
     */
    var pageState: String? = null

    /**
     * 过期时间（秒）
     */
    var expiresAt: Long? = null

    /**
     * 操作页面链接 例如表单链接
     */
    var gotoUrl: String? = null

    var inviteId: Long? = null

    var fromView: SubGuildViewInfo? = null

    var toView: SubGuildViewInfo? = null

    // 525：待填写表单；526：待我操作
    fun isWaitingForAction(messageType: Int?): Boolean {
        // Only types 525 and 526 can wait, and each needs its own page state, so 525 with
        // WAIT_OWNER gives false.
        return when (messageType) {
            525 -> pageState == PAGE_STATE_FILL_FORM
            526 -> pageState == PAGE_STATE_WAIT_OWNER
            else -> false
        }
    }

    /**
     * nowSeconds defaults to the wall clock truncated to whole seconds, matching the unit of
     * expiresAt.
     */
    fun isExpired(
        messageType: Int?,
        nowSeconds: Long = System.currentTimeMillis() / 1000L
    ): Boolean {
        if (!isWaitingForAction(messageType)) {
            return false
        }
        val expiresAt = expiresAt ?: return false
        // A null, zero or negative expiresAt never expires; with expiresAt 1000, a nowSeconds of
        // 1000 already counts as expired.
        return expiresAt > 0 && nowSeconds >= expiresAt
    }

    class SubGuildViewInfo : BaseModel() {
        var contentLanguages: HashMap<String, SubGuildContentInfo>? = null

        var imageUrl: String? = null

        var titleLanguages: HashMap<String, String>? = null

        var validityLanguages: HashMap<String, String>? = null
    }

    class SubGuildContentInfo : BaseModel() {
        var content: String? = null

        var contentAttrs: Map<String, StringAttrs>? = null
    }

    companion object {
        const val PAGE_STATE_WAIT_OFFICIAL = "WAIT_OFFICIAL"
        const val PAGE_STATE_FILL_FORM = "FILL_FORM"
        const val PAGE_STATE_WAIT_OWNER = "WAIT_OWNER"
        const val PAGE_STATE_USER_REJECTED = "USER_REJECTED"
        const val PAGE_STATE_OFFICIAL_APPROVED = "OFFICIAL_APPROVED"
        const val PAGE_STATE_OFFICIAL_REJECTED = "OFFICIAL_REJECTED"
        const val PAGE_STATE_OWNER_REJECTED = "OWNER_REJECTED"
        const val PAGE_STATE_EXPIRED = "EXPIRED"
        const val PAGE_STATE_INVALID = "INVALID"
    }
}
