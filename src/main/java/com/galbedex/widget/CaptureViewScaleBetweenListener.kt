/*
 * When a scaleBetween run ends or is cancelled, removes every update listener and this listener
 * from the view's scaleAnimator, so the next run starts without leftovers.
 */
package com.galbedex.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CaptureViewScaleBetweenListener(private val view: CaptureView): AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        view.run {
            scaleAnimator.removeAllUpdateListeners()
            scaleAnimator.removeListener(this@CaptureViewScaleBetweenListener)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        view.run {
            scaleAnimator.removeAllUpdateListeners()
            scaleAnimator.removeListener(this@CaptureViewScaleBetweenListener)
        }
    }
}
