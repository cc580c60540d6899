/*
 * Holds a page of users found by SearchUserRequest, with the offset and more flag from the reply.
 */
package chat.bithouse.kachi.main.search.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class SearchResultUserBean: BizDataInfo() {
    var list: ArrayList<BizUserInfo>? = null
    var more: Boolean = false
    var offset: Int = 0
}
