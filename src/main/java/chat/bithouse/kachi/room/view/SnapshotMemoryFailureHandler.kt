/*
 * On an overlay renderer snapshot memory failure, resets the room's effect manager, if present,
 * whatever the failure's details.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer

internal class SnapshotMemoryFailureHandler(private val roomView: RoomView) : (UiSnapshotOverlayRenderer.SnapshotMemoryFailure) -> Unit {

    override fun invoke(failure: UiSnapshotOverlayRenderer.SnapshotMemoryFailure) {
        roomView.effectManager?.reset()
    }
}
