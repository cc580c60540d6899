/*
 * An action tile entry. itemType 1 makes RoomMoreActionAdapter inflate the icon layout for it.
 */
package chat.bithouse.kachi.room.manager.more.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class RoomMoreActionBean : MultiItemEntity {
    var kind: Byte = 0
    var iconRes: Int = 0
    var showRedDot: Boolean = false
    var actionName: String = ""

    override val itemType: Int
        get() = 1

}
