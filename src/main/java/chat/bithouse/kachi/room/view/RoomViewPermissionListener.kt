package chat.bithouse.kachi.room.view

/**
 * Refreshes room components after the user's room permissions change.
 */
class RoomViewPermissionListener(
    val roomView: RoomView
) {

    /**
     * The link refresh and mic reinit run only while a bizLink exists.
     */
    fun refreshAfterPermissionChange() {
        // Refresh bottom bar
        roomView.bottomManager?.refreshLinkStatus()

        roomView.linkManager?.apply {
            bizLink?.let { link ->
                linkListener?.canOpenPrMode()
                // Re-apply the room's mic mode
                val currentMode = roomInfo?.feed?.mic_mode ?: 1
                link.onModeChanged(currentMode)
            }
        }

        roomView.musicManager?.apply {
            updateVisibility()
        }
    }
}
