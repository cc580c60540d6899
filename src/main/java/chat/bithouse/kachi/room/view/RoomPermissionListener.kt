package chat.bithouse.kachi.room.view

/**
 * Refreshes room components after the user's room permissions change.
 */
internal class RoomPermissionListener(
    private val roomView: RoomView
) {

    /**
     * The link refresh and mic reinit run only while a bizLink exists.
     */
    fun refreshAfterPermissionChange() {
        // Refresh bottom bar
        roomView.bottomManager?.refresh()

        roomView.linkManager?.apply {
            bizLink?.let { link ->
                linkListener?.refresh()
                // Re-apply the room's mic mode
                val currentMode = roomInfo?.feed?.mic_mode ?: 1
                link.init(currentMode)
            }
        }

        roomView.musicManager?.apply {
            musicListener?.roomView?.linkManager?.bizLink?.engineManager?.rtcEngine?.getAudioMixingCurrentPosition()
            updateVisibility()
        }
    }
}
