/*
 * Ties the avatar frame controller's active flag and surface animation to the host lifecycle,
 * switching them on at resume and off at pause. Both callbacks do nothing while the seat manager
 * has no controller.
 */
package chat.bithouse.kachi.room.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class BindAvatarFrameLifecycleObserver(
    private val seatManager: RoomSeatManager,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val controller = seatManager.avatarFrameController ?: return
        controller.active = true
        // The surface view only animates while the surface render mode is in use
        controller.surfaceView?.setActive(controller.renderMode == RoomAvatarFrameRenderMode.SURFACE)
    }

    override fun onPause(owner: LifecycleOwner) {
        val controller = seatManager.avatarFrameController ?: return
        // Surface animation stops on pause whatever the render mode is.
        controller.active = false
        controller.surfaceView?.setActive(false)
    }
}
