/*
 * Copies the manager's overlay keys to a list, reports this view as ready for each non-null key,
 * then binds it as the resident surface; nothing is called when the listener, room view or
 * controller is null.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.AnimSurfaceView

private class SharedSurfaceBinder(
    private val manager: RoomEffectManager,
    private val view: AnimSurfaceView
) : () -> Unit {

    override fun invoke() {
        manager.overlayKeys.values.toList().forEach { overlayKey ->
            if (overlayKey != null) {
                manager.roomEffectListener?.roomView?.uiOverlayController?.onVapRenderSurfaceReady(overlayKey, view)
            }
        }
        manager.roomEffectListener?.roomView?.uiOverlayController?.bindResidentSurface(view)
    }
}
