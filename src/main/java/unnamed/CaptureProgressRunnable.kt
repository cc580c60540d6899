/*
 * Posted work for a capture view, chosen by the type byte. Type 0 begins the long-press progress
 * animation. Any other type clears the progress and calls scaleBetween from the current scaleX to
 * 1f.
 */
package unnamed

import com.galbedex.widget.CaptureRunProgressListener
import com.galbedex.widget.CaptureView

class CaptureProgressRunnable(val view: CaptureView, val type: Byte) : Runnable {
    /** Type 0 starts the long-press progress; [finish] resets progress and scale instead. */
    constructor(view: CaptureView, finish: Boolean = false) : this(view, (if (finish) 1 else 0).toByte())

    override fun run() {
        when (type) {
            0.toByte() -> {
                // The isLongPressed flag makes a repeated type-0 run do nothing while the flag
                // stays true, so listeners are not added a second time.
                if (!view.isLongPressed) {
                    view.isLongPressed = true
                    // Cancels any running animation before the listeners are added and it is
                    // started again.
                    view.progressAnimator.cancel()
                    view.progressAnimator.addUpdateListener(CaptureAnimatorListener(view, 0.toByte()))
                    view.progressAnimator.addListener(CaptureRunProgressListener(view))
                    view.progressAnimator.start()
                }
            }
            else -> {
                view.progress = 0
                // postInvalidate schedules the redraw, so the cleared progress shows even when
                // this runs off the UI thread.
                view.postInvalidate()
                view.scaleBetween(view.scaleX, 1f)
            }
        }
    }
}
