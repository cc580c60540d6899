/*
 * A section heading entry. itemType 2 selects the adapter's title layout.
 */
package chat.bithouse.kachi.room.manager.more.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class RoomMoreActionTitle : MultiItemEntity {
    var title: String = ""

    override val itemType: Int
        get() = 2

}
