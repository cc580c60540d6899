/*
 * Forwards taps on locked items to the level-limit hint with source "2"; a missing level counts as
 * 0.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem

class BackgroundsAdapterListener(val manager: RoomBackgroundManager) {
    fun onLockedItemClick(item: RoomBgResourceItem?) {
        manager.showLevelLimitToast(item?.unlockRoomLevel ?: 0, "2")
    }
}
