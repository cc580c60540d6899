// Stands in for PhotoView 2.x (com.github.chrisbanes:PhotoView, JitPack, not served): an image
// view that fits its picture, zooms it from 1x to 3x by pinching or double tapping, pans the zoomed
// picture, and reports taps on and beside the picture.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Unlike PhotoView, this view has no fling after a pan, no rotation and no settable scale limits:
 * zoom always stays between 1x and 3x of the fitted picture.
 */
class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /** False while the super constructor runs, before the fields below exist. */
    private var ready = false
    private val base = Matrix()
    private val zoom = Matrix()
    private val shown = Matrix()
    private var photoTap: OnPhotoTapListener? = null
    private var outsideTap: OnOutsidePhotoTapListener? = null
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            zoom.postTranslate(-dx, -dy)
            show()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // A double tap here zooms to 2x, or back to 1x once zoomed, while PhotoView's default
            // double tap steps to 1.75x, then 3x, then back to 1x.
            zoomBy(if (scale() > 1.01f) 1 / scale() else 2f, e.x, e.y)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val r = pictureRect()
            if (r != null && r.contains(e.x, e.y)) {
                photoTap?.onPhotoTap(this@PhotoView, (e.x - r.left) / r.width(), (e.y - r.top) / r.height())
            } else {
                outsideTap?.onOutsidePhotoTap()
            }
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    constructor(context: Context) : this(context, null)

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        photoTap = listener
    }

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener?) {
        outsideTap = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) {
            zoom.reset()
            fit()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestures.onTouchEvent(event)
        // A zoomed picture keeps the touches, so a pager around it does not turn.
        parent?.requestDisallowInterceptTouchEvent(scale() > 1.01f)
        return true
    }

    private fun fit() {
        val d = drawable ?: return
        if (width == 0 || d.intrinsicWidth <= 0) return
        base.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        show()
    }

    private fun scale() = FloatArray(9).also { zoom.getValues(it) }[Matrix.MSCALE_X]

    private fun zoomBy(factor: Float, x: Float, y: Float) {
        val f = (scale() * factor).coerceIn(1f, 3f) / scale()
        zoom.postScale(f, f, x, y)
        show()
    }

    private fun pictureRect(): RectF? {
        val d = drawable ?: return null
        return RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()).also { shown.mapRect(it) }
    }

    /** Centres a picture smaller than the view and keeps a larger one from leaving gaps. */
    private fun show() {
        shown.set(base)
        shown.postConcat(zoom)
        val r = pictureRect() ?: return
        zoom.postTranslate(shift(r.left, r.right, width), shift(r.top, r.bottom, height))
        shown.set(base)
        shown.postConcat(zoom)
        imageMatrix = shown
    }

    private fun shift(start: Float, end: Float, size: Int) = when {
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }
}
