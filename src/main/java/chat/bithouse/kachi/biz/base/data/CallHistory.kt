/*
 * Holds one call history entry: the peer's profile, live and online state, call duration, read
 * status and creation time. Every field has a default, so any field may be left out. The is-
 * helpers turn Int flags into booleans that are true only for 1, so 0, 2 or -1 all read false.
 */
package chat.bithouse.kachi.biz.base.data

/**
 * The data info of call history
 *
 */

data class CallHistory(
    var id: String? = "",
    var uid: String? = null,
    var nickname: String? = null,
    var relationRemark: String? = null,
    var avatar: String? = null,
    var location: String? = null,
    var verified: Int = 0,
    var gender: String = "M",
    var age: Int = 0,
    var online: Int = 0,
    var liveid: String? = null,
    var in_live: Int = 0,
    var duration: Int = 0,
    var readStatus: Int = 0,
    var status: String = "",
    var created_at: Long = 0,
    var business_type: String = "1"

) : BizDataInfo() {

    fun isInLive(): Boolean {
        return in_live == 1
    }

    fun isOnline(): Boolean {
        return online == 1
    }

    fun isVerified(): Boolean {
        return verified == 1
    }

    fun isPeerRead(): Boolean {
        return readStatus == 1
    }
}
