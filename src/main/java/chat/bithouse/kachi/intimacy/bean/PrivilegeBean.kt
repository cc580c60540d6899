/*
 * Describes one privilege, and isLock derives its locked state from the unlock flag.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PrivilegeBean : BizDataInfo() {

    var unlock = 0
    var name: String? = ""
    var icon: String? = ""
    var desc: String? = ""
    // 解锁所需亲密度，以及其所属用户
    var intimacyNums = 0
    var uid: String? = ""

    /**
     * Computed on each read, so unlock 0 gives true and any other value, such as 1, gives false.
     */
    val isLock: Boolean
        get() = unlock == 0
}
