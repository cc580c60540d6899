/*
 * Holds one entry of the intimacy list as a mutable data class extending BizDataInfo, with Int
 * flag fields read through Boolean helpers.
 */
package chat.bithouse.kachi.main.message.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class IntimacyInfo(
    var uid: String? = null,
    var nickname: String? = null,
    var relationRemark: String? = null,
    var avatar: String? = null,
    var city: String? = null,
    var verified: Int = 0,
    var gender: String = "M",
    var age: Int = 0,
    var online: Int = 0,
    var liveid: String? = null,
    var in_live: Int = 0,
    var duration: Int = 0,
    var status: String = "",
    var created_at: String? = null,
    var intimacy: Int = 0,

    var isLover: Int = 0 // 0: 不是对象, 1: 是对象
) : BizDataInfo() {


    /**
     * Only the value 1 counts as true; 0 or any other number gives false, and the helpers below
     * follow the same rule.
     */
    fun isLover(): Boolean {
        return isLover == 1
    }

    fun isInLive(): Boolean {
        return in_live == 1
    }

    fun isOnline(): Boolean {
        return online == 1
    }
    fun isVerified(): Boolean {
        return verified == 1
    }
}
