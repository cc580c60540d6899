/*
 * Wraps a user as a list item with fixed item type 3.
 */
package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class DiscoverMaleUserContent(info: BizUserInfo) : ContentEntity(info) {
    override val itemType: Int
        get() = 3
}
