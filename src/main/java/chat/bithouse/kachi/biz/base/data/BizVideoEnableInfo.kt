/*
 * Holds whether video is enabled, with forbiddenInfo and reason details, and turns Int flags into
 * booleans where only 1 means true.
 */
package chat.bithouse.kachi.biz.base.data

import chat.bithouse.kachi.biz.base.data.user.BizForbiddenInfo

class BizVideoEnableInfo : BizDataInfo() {

    var isEnable: Int = 0
    var forbiddenInfo: BizForbiddenInfo? = null

    var isShowVerify: Int? = null

    var reason: String? = null

    fun isEnableVideo(): Boolean {
        return isEnable == 1
    }

    /**
     * A null isShowVerify counts as not verified.
     */
    fun checkIsVerified(): Boolean {
        return isShowVerify != null && isShowVerify == 1
    }
}
