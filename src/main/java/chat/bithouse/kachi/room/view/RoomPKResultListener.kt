/*
 * Routes PK result actions through RoomView. A profile request wraps the uid in a fresh
 * BizUserInfo for the profile manager. An overlay request proceeds only under SURFACE rendering
 * with a surface view present. Each overlay call bumps the controller's pkGeneration, cancels the
 * prior job, applies the mask once the root has a size, then launches playback.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import kotlinx.coroutines.launch

/**
 * Opens user profiles from PK results and shows the PK result overlay on the
 * avatar-frame surface.
 */
class RoomPKResultListener(
    val roomView: RoomView
) {

    fun showUserProfile(uid: String) {
        val userInfo = BizUserInfo().apply {
            this.uid = uid
        }
        // Does nothing when userProfileManager is null.
        roomView.userProfileManager?.showUserProfile(userInfo, "5")
    }

    fun showPkResultOverlay(
        rootView: View,
        leftAvatar: View,
        rightAvatar: View,
        leftFrameId: String?,
        rightFrameId: String?
    ) {
        val controller = roomView.seatManager?.avatarFrameController ?: return
        if (controller.renderMode != RoomAvatarFrameRenderMode.SURFACE) {
            return
        }

        val surface = controller.surfaceView ?: return
        // A newer overlay invalidates the running one
        val token = ++controller.pkGeneration
        controller.pkResultJob?.cancel()

        val presentMask = {
            controller.applyPkResultMask(rootView, surface)
        }
        // Wait for layout before measuring the mask
        if (rootView.width > 0 && rootView.height > 0) {
            presentMask()
        } else {
            // With zero width or height the root is not yet laid out, so the mask runs once just
            // before its next draw.
            OneShotPreDrawListener.add(
                rootView,
                object : Runnable {
                    override fun run() {
                        presentMask()
                    }
                }
            )
        }

        // Stored so the next call can cancel it before starting its own.
        controller.pkResultJob = controller.scope.launch {
            controller.playPkResultOverlay(rightFrameId, leftFrameId, token, surface, leftAvatar, rightAvatar)
        }
    }
}
