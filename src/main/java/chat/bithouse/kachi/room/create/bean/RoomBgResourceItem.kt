package chat.bithouse.kachi.room.create.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * One room background choice. The nullable id and image urls default to empty strings, while name
 * is never null.
 */
class RoomBgResourceItem: BizDataInfo() {
    /**
     * 类目 ID
     */
    var id: String? = ""

    /**
     * 缩略图 url
     */
    var min_img: String? = ""

    /**
     * 原图 url
     */
    var max_img: String? = ""

    /**
     * 类目名称
     */
    var name: String = ""

    /**
     * 是否选中
     */
    var isSelect = false


    /**
     * 解锁房间等级
     */
    var unlockRoomLevel: Int? = 0

    /**
     * false: default bg
     * true: add bg
     */
    var isAddImg = false
}
