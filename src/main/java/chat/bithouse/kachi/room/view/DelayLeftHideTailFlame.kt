/*
 * Waits one second, then makes the left tail flame view invisible.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.delay

internal suspend fun delayLeftHideTailFlame(view: SVGAImageView) {
    try {
        delay(1000)
    } catch (e: Exception) {
        // A cancelled delay returns here and leaves the view visible.
        return
    }
    try {
        view.visibility = View.INVISIBLE
    } catch (e: Exception) {
    }
}
