/*
 * Groups three optional url-and-hash entries, for user levels, the message bubble image and
 * taillights, each null until set.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomDressUpResourcesInfo : BizDataInfo() {

    var user_levels: RoomDressUpResourceItemInfo? = null
    var message_bubble_img: RoomDressUpResourceItemInfo? = null
    var taillights: RoomDressUpResourceItemInfo? = null

}
