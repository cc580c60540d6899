/*
 * Holds a selectable room tag.
 */
package chat.bithouse.kachi.room.create.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 房间标签
 */
class RoomTag : BizDataInfo() {
    /**
     * 标签 ID
     */
    var id: String = ""

    /**
     * 标签名称
     */
    var name: String? = ""

    /**
     * 标签图标
     */
    var icon: String? = ""

    /**
     * 是否被选择(1:已被选择, 0:未被选择)
     */
    var is_checked: Int = 0

    /**
     * Maps the server's is_checked integer to a Boolean: only 1 reads as true, and setting it
     * writes back 1 or 0.
     */
    var isChecked: Boolean
        get() = is_checked == 1
        set(value) {
            is_checked = if (value) 1 else 0
        }
}
