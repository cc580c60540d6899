/*
 * Carries a list of CallHistory entries together with hasUnRead, offset, lastId and a more flag,
 * which hasMore returns.
 */
package chat.bithouse.kachi.biz.base.data

/**
 * The history data info of call
 *
 */


data class BizCallHistoryInfo(
    var list: ArrayList<CallHistory>? = null,
    var hasUnRead: Int = 0,
    var offset: Int = 0,
    var lastId: Int = 0,
    var more: Boolean = false
) : BizDataInfo() {

    fun hasMore(): Boolean {
        return more
    }
}
