/*
 * Wraps one optional BizForbiddenInfo, which Java can also read through forbiddenInfoValue().
 */
package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizFunctionForbiddenInfo: BizDataInfo()  {
    var forbiddenInfo: BizForbiddenInfo? = null
    @JvmName("forbiddenInfoValue") fun getForbiddenInfo(): BizForbiddenInfo? = forbiddenInfo
}
