/*
 * Mutable holder of display strings and a verify flag string.
 */
package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SayHiLimitBean : BizDataInfo() {
    var title: String? = null
    var icon: String? = null
    var content: String? = null
    var goto: String? = null
    var sayHiVerifyDialog: String? = null

    /**
     * True only for the exact string "1"; null or other values give false.
     */
    fun checkNeedVerify() = sayHiVerifyDialog == "1"
}
