package chat.bithouse.kachi.video

import androidx.activity.OnBackPressedCallback

/**
 * The empty handler consumes back presses, so default back handling never runs.
 */
class VideoCallActivityDisableSystemBackCallback(enabled: Boolean) :
    OnBackPressedCallback(enabled) {
    // Swallows the system back press while enabled
    override fun handleOnBackPressed() {}
}
