/*
 * Result of the sayHi call: optional forbidden info, a message list and a clear flag.
 */
package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizForbiddenInfo

class SayHiResultBean : BizDataInfo() {

    var forbiddenInfo: BizForbiddenInfo? = null
    var msgList: List<SayHiMessageInfo>? = null
    var needClear: String? = null

    /**
     * Only the exact string "1" means true; null counts as false.
     */
    fun checkNeedClear() = needClear == "1"
}
