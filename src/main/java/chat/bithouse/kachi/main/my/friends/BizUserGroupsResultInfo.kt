/*
 * Holds one page of BizGroupInfo results, with an offset and a more flag that hasMore reports.
 */
package chat.bithouse.kachi.main.my.friends

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.main.search.bean.BizGroupInfo

import java.util.ArrayList

class BizUserGroupsResultInfo : BizDataInfo() {

    var list: ArrayList<BizGroupInfo>? = null
    var offset: Int = 0
    var more: Boolean = false // 是否更多

    fun hasMore() = more
}
