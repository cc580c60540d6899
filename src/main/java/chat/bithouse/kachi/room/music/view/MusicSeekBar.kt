/*
 * Draws a horizontal seek bar (a rounded track, a filled progress segment and a circular thumb)
 * and turns touches into a progress value from 0 to max. Touches go through seekToTouchX, which
 * maps the x position onto the track, stores the result through the clamping progress setter and
 * reports it to onProgressChanged. onDraw maps progress back to an x position using the same thumb
 * padding and right-to-left rules, so the two must change together. Colors and sizes come from XML
 * attributes in the constructor or from the setters, and every setter triggers a redraw.
 */
package chat.bithouse.kachi.room.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPx
import kotlin.math.max
import kotlin.math.min

class MusicSeekBar : View {

    var progress: Int = 0
        set(value) {
            // Clamps against the current max, so when both change, set max first; with max 100,
            // assigning 150 stores 100 and -5 stores 0.
            field = min(max(0, value), max)
            invalidate()
        }
    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    // Styles
    private var trackColor = context.getColor(R.color.alpha66_80ffffff)
    private var progressColor = context.getColor(R.color.color_white_ffffff)
    private var thumbColor = context.getColor(R.color.color_white_ffffff)
    private var trackHeight = 2f.dpToPx()
    private var thumbRadius = 4f.dpToPx()

    /**
     * Within this class, only touch seeking invokes this callback, so fromUser is always true for
     * those calls.
     */
    var onProgressChanged: ((progress: Int, fromUser: Boolean) -> Unit)? = null
    var onStartTrackingTouch: (() -> Unit)? = null
    var onStopTrackingTouch: ((progress: Int) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.attrsGroupD, 0, 0
        )
        // Attributes are read by index within the styleable array, and each getter falls back to
        // the default above when the attribute is absent. These dimensions arrive already in
        // pixels, unlike the dp values that setTrackHeight and setThumbRadius take.
        trackColor = a.getColor(3, trackColor)
        progressColor = a.getColor(0, progressColor)
        thumbColor = a.getColor(1, thumbColor)
        trackHeight = a.getDimension(4, trackHeight)
        thumbRadius = a.getDimension(2, thumbRadius)
        a.recycle()
    }

    private fun seekToTouchX(touchX: Float) {
        val pad = thumbRadius
        // The thumb radius is kept as padding at both ends so the thumb stays inside the view. For
        // example, width 108 px and radius 4 px leave 100 px usable; a touch at x 24 clamps to 20,
        // giving 20 of max 100 left to right or 80 right to left.
        val usable = width - 2f * pad
        // Returns before layout, or when the view is narrower than the thumb, which also avoids
        // dividing by zero.
        if (usable <= 0f) return

        val clamped = min(max(0f, touchX - pad), usable)

        val value = if (BizUtils.isRtl()) {
            ((usable - clamped) / usable * max).toInt()
        } else {
            (clamped / usable * max).toInt()
        }
        val newProgress = min(max(0, value), max)
        // Listeners hear only real changes, so a drag that stays within one step fires no
        // callback.
        if (newProgress != progress) {
            progress = newProgress
            onProgressChanged?.invoke(progress, true)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val pad = thumbRadius
        val usable = width - 2f * pad
        val cy = height / 2f
        val trackTop = cy - trackHeight / 2f
        val trackBottom = cy + trackHeight / 2f

        // Background track
        paint.color = trackColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            0f,
            trackTop,
            width.toFloat(),
            trackBottom,
            trackHeight / 2f,
            trackHeight / 2f,
            paint
        )

        // Foreground progress
        if (max > 0) {
            val ratio = progress.toFloat() / max
            // Inverse of seekToTouchX: with width 108, pad 4 and progress 30 of 100, cx is 34 left
            // to right and 74 right to left.
            val cx = if (BizUtils.isRtl()) {
                width - pad - ratio * usable
            } else {
                ratio * usable + pad
            }

            // Progress track
            paint.color = progressColor
            // The segment is kept at least trackHeight wide, so it still draws as a rounded cap
            // near zero.
            if (BizUtils.isRtl()) {
                canvas.drawRoundRect(
                    min(width - trackHeight, cx),
                    trackTop,
                    width.toFloat(),
                    trackBottom,
                    trackHeight / 2f,
                    trackHeight / 2f,
                    paint
                )
            } else {
                canvas.drawRoundRect(
                    0f,
                    trackTop,
                    max(trackHeight, cx),
                    trackBottom,
                    trackHeight / 2f,
                    trackHeight / 2f,
                    paint
                )
            }

            // Thumb
            paint.color = thumbColor
            paint.style = Paint.Style.FILL
            canvas.drawCircle(cx, cy, thumbRadius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height leaves room for the thumb's diameter plus a margin. resolveSize(0, …) yields
        // zero width under wrap_content, so the layout has to supply an exact width.
        val desiredHeight = (thumbRadius * 2.5f).toInt()
        setMeasuredDimension(
            resolveSize(0, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the gesture once the drag starts.
                parent.requestDisallowInterceptTouchEvent(true)
                onStartTrackingTouch?.invoke()
                seekToTouchX(event.x)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                seekToTouchX(event.x)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Seeks once more on release or cancel, so onStopTrackingTouch receives the final
                // position.
                seekToTouchX(event.x)
                onStopTrackingTouch?.invoke(progress)
                return true
            }
        }
        return true
    }

    fun setTrackColor(color: Int) {
        trackColor = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbColor = color
        invalidate()
    }

    fun setTrackHeight(dp: Float) {
        trackHeight = dp.dpToPx()
        invalidate()
    }

    fun setThumbRadius(dp: Float) {
        thumbRadius = dp.dpToPx()
        invalidate()
    }
}
