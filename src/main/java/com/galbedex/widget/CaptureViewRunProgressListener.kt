/*
 * Listens to the progress animation. On cancel it resets the ring. On end it hands off to a
 * CaptureProgressRunnable built with finish = true.
 */
package com.galbedex.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import unnamed.CaptureProgressRunnable

class CaptureViewRunProgressListener(private val view: CaptureView): AnimatorListenerAdapter() {

    companion object {
        const val defaultValue = 0
    }

    override fun onAnimationCancel(animation: Animator) {
        view.run {
            (animation as? ValueAnimator)?.removeAllUpdateListeners()
            // Inside view.run, this is the view, so the listener itself needs the qualified this.
            animation.removeListener(this@CaptureViewRunProgressListener)
            // Progress 0 hides the ring on the next draw.
            progress = defaultValue
            postInvalidate()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        view.run {
            // On end, it is the view's scaleAnimator, not the finished animation, that is cleared
            // of listeners.
            scaleAnimator.removeAllUpdateListeners()
            scaleAnimator.removeListener(this@CaptureViewRunProgressListener)

            postDelayed(CaptureProgressRunnable(this, finish = true), 10)
        }
    }

}

/** The capture button's progress listener under the name its runnable uses. */
typealias CaptureRunProgressListener = CaptureViewRunProgressListener
