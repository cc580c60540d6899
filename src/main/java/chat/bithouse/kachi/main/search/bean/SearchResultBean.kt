/*
 * Carries a search reply's user page and room page; either may be null.
 */
package chat.bithouse.kachi.main.search.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SearchResultBean: BizDataInfo() {
    var user: SearchResultUserBean? = null
    var room: SearchResultRoomBean? = null
}
