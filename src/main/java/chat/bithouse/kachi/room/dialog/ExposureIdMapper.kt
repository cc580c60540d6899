package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.room.manager.more.bean.RoomMoreActionBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Maps an item to its action kind, or -1 when it is not an action.
 */
internal object ExposureIdMapper : (MultiItemEntity) -> Int {

    /**
     * Used as a filter key in RoomBottomMoreDialog, where -1 never matches a reported kind.
     */
    override fun invoke(entity: MultiItemEntity): Int {
        return if (entity is RoomMoreActionBean) entity.kind.toInt() else -1
    }
}
