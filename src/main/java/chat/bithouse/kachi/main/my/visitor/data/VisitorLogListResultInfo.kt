/*
 * Holds one page of visitor records: the users, the paging offset and total, a caption string, and
 * the more flag that hasMore returns.
 */
package chat.bithouse.kachi.main.my.visitor.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class VisitorLogListResultInfo: BizDataInfo() {

    var offset: Int = 0
    var total: Int = 0
    var list: ArrayList<BizUserInfo>? = null
    var list_cap: String = ""
    var more: Boolean = false
    fun hasMore():Boolean{
        return more
    }

}
