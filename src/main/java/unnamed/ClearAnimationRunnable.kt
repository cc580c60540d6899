/*
 * Stops the location loading effect on the user edit activity: it cancels the activity's loading
 * animation when one is set, then clears any animation on the location image view.
 */
package unnamed

import chat.bithouse.kachi.main.my.UserEditActivity

class ClearAnimationRunnable(val activity: UserEditActivity, val kinds: Byte) : Runnable {
    override fun run() {
        if (kinds == 0.toByte()) {
            val loadingAnimation = activity.loadingAnimation
            if (loadingAnimation != null) loadingAnimation.cancel()
            activity.binding.editLocationIv.clearAnimation()
        } else {
            val loadingAnimation = activity.loadingAnimation
            if (loadingAnimation != null) loadingAnimation.cancel()
            activity.binding.editLocationIv.clearAnimation()
        }
    }
}
