/*
 * Draws a white, round-capped arc of 270 degrees and spins it. startLoading runs an endless,
 * linear one-second animator from 0 to 360. Each update stores the angle and redraws, and onDraw
 * starts the arc at that angle. stopLoading cancels and drops the animator, and detaching from the
 * window calls it.
 */
package com.galbedex.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A spinning arc shown while something loads. [loadingAnimator] runs while the spin is on.
 */
class GLoadingView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var loadingAnimator: ValueAnimator? = null
    private var angle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val arc = RectF()

    fun start() = startLoading()

    fun startLoading() {
        // Any running animator is cancelled first, so a repeated start leaves only one animator
        // setting the angle.
        loadingAnimator?.cancel()
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                angle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopLoading() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    /**
     * Stopping here keeps the endless animator from going on invalidating a view that is no longer
     * shown.
     */
    override fun onDetachedFromWindow() {
        stopLoading()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is a tenth of the shorter side, so a 200 by 100 view gets a 10 px stroke.
        val stroke = minOf(width, height) / 10f
        paint.strokeWidth = stroke
        // Half the stroke lies outside the rectangle, so an inset of one full stroke keeps the arc
        // and its round caps inside the view.
        arc.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(arc, angle, 270f, false, paint)
    }
}
