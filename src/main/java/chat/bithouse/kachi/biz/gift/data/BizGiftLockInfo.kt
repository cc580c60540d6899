/*
 * Lock state of a gift. isLocked is true only when isLock equals 1; null or any other value counts
 * as unlocked.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftLockInfo: BizDataInfo() {
    var isLock: Int ?= null
    var goto: String? = null
    var lockTagBgColor: String? = null
    var expiredAt: Long? = null
    val isLocked: Boolean get() = isLock != null && isLock == 1
}
