/*
 * Renders a round capture button: a translucent outer disc, a white inner disc and, while progress
 * is positive, a green ring drawn clockwise from the top. Touch handling drives two animators.
 * Pressing posts a delayed CaptureProgressRunnable and grows the scale towards 1.3. Releasing or
 * cancelling removes that runnable, shrinks back to 1.0 and cancels progressAnimator. Listeners
 * attached through scaleBetween detach themselves when the scale animation ends or is cancelled.
 */
package com.galbedex.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import unnamed.CaptureAnimatorListener
import unnamed.CaptureProgressRunnable
import kotlin.math.abs
import kotlin.math.min

class CaptureView: View {

    companion object {
        /**
         * Progress value for a full ring, so progress 500 sweeps 180 degrees.
         */
        const val maxProgress = 1000

        val shadowColor = Color.parseColor("#66000000")
    }

    interface OnCaptureListener

    private lateinit var paint: Paint

    /**
     * Ring width, 3dp truncated to whole pixels in initialize.
     */
    private var strokeWidth = 0

    var progress = 0
    /**
     * Side length captured on the first size change only. The ring's bounds use it rather than the
     * current width.
     */
    private var size = 0

    lateinit var scaleAnimator: ValueAnimator
    internal lateinit var progressAnimator: ValueAnimator

    internal var isLongPressed = false
    var pressRunnable: CaptureProgressRunnable? = null

    /**
     * Inner disc radius as a fraction of the outer one: on a 300px view, 0.8 gives radii of 150
     * and 120.
     */
    var innerScale = 0.8f

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initialize()
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initialize()
    }

    private fun initialize() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
        }
        scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.3f).apply {
            interpolator = OvershootInterpolator()
            duration = 300
        }
        // Counts up to maxProgress over 15 seconds.
        progressAnimator = ValueAnimator.ofInt(0, maxProgress).apply {
            duration = 15000
        }

        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3.0f,
            resources.displayMetrics).toInt()
    }

    fun setOnCaptureListener(onCaptureListener: OnCaptureListener?) {

    }
    /**
     * Restarts the scale animation from the given point. cancel() runs first, so a running
     * animation's CaptureViewScaleBetweenListener strips the old listeners before new ones are
     * added. Going from 1.15 back to 1.0 takes 300 * 0.15 / 0.3 = 150 ms.
     */
    fun scaleBetween(from: Float, to: Float) {
        scaleAnimator.apply {
            cancel()
            setFloatValues(from, to)
            // Duration is proportional to the distance relative to the full 1.0 -> 1.3 range
            duration = ((300.0f * abs(from - to) / (1.3f - 1.0f)).toLong())
            addUpdateListener (CaptureAnimatorListener(this@CaptureView))
            addListener(CaptureViewScaleBetweenListener(this@CaptureView))
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.run {
            // Style is set back to FILL on every draw because the ring branch leaves the shared
            // paint in STROKE mode.
            style = Paint.Style.FILL
            color = shadowColor
            canvas.drawCircle(width / 2.0f, height / 2.0f, min(width / 2.0f, height / 2.0f), this)

            color = Color.WHITE
            canvas.drawCircle(width / 2.0f, height / 2.0f, min(width / 2.0f, height / 2.0f) * innerScale, this)

            if (progress > 0) {
                style = Paint.Style.STROKE
                color = Color.GREEN
                // The view's strokeWidth field shares its name with the paint's property inside
                // paint.run, hence the qualified this.
                strokeWidth = this@CaptureView.strokeWidth.toFloat()
                // Half the stroke, by integer division, insets the arc so it stays inside the
                // view. A 9px stroke on a 300px view gives bounds from 4 to 296.
                val delta = this@CaptureView.strokeWidth / 2
                canvas.drawArc(delta.toFloat(), delta.toFloat(),
                    size - delta.toFloat(),
                    size - delta.toFloat(),
                    -90.0f, 1.0f * progress * 360 / maxProgress, false, this)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Forces a square from the smaller spec size; the spec modes are not consulted.
        val width = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        val measureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        super.onMeasure(measureSpec, measureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (this.size <= 0) {
            this.size = w
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressRunnable = CaptureProgressRunnable(this)
                postDelayed(pressRunnable, 300)

                scaleBetween(scaleX, 1.3f)
            }
            MotionEvent.ACTION_UP -> {
                removeCallbacks(pressRunnable)
                val duration = event.eventTime - event.downTime
                // A press longer than 300 ms clears isLongPressed in either branch. A press of 300
                // ms or less leaves it as it is.
                if (duration >= 1300) {
                    isLongPressed = false
                } else if (duration > 300) {
                    isLongPressed = false
                }
                scaleBetween(scaleX, 1.0f)
                progressAnimator.cancel()
            }
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(pressRunnable)
                if (isLongPressed) {
                    isLongPressed = false
                }
                scaleBetween(scaleX, 1.0f)
                progressAnimator.cancel()
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the later up and cancel events
        // coming to this view.
        return true
    }
}
