/*
 * Describes one row of a search results list, which is a section title or a room, user or group
 * entry, chosen by type. Only the field that matches type is meant to hold data.
 */
package chat.bithouse.kachi.main.search.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.feed.data.LiveFeed

class SearchResultItemBean: BizDataInfo() {
    companion object {
        const val TYPE_ROOM_SECTION_TITLE = 1
        const val TYPE_ROOM = 2
        const val TYPE_USER_SECTION_TITLE = 3
        const val TYPE_USER = 5
        const val TYPE_GROUP_SECTION_TITLE = 7
        const val TYPE_GROUP = 9
    }

    /**
     * Defaults to a room section title, so code that builds any other row must set type.
     */
    var type: Int = TYPE_ROOM_SECTION_TITLE
    var keywords: String = ""
    var sectionTitle: String = ""
    var user: BizUserInfo? = null
    var room: LiveFeed? = null
    var group: BizGroupInfo? = null
    var more: Boolean = false
}
