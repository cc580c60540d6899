/*
 * Draws a dashed vertical line down the horizontal centre of the view. The constructor sets up the
 * dashed stroke paint once. onSizeChanged rebuilds the path for the new size, and onDraw only
 * strokes that stored path.
 */
package chat.bithouse.kachi.main.my.certification.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import chat.bithouse.kachi.biz.base.utils.SizeUtils

class VerticalDottedLineView : View {
    val paint: Paint
    val path: Path

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        paint = Paint().apply {
            color = Color.parseColor("#FFAAB7C4")
            style = Paint.Style.STROKE
            strokeWidth = SizeUtils.dpToPx(5f).toFloat()
            val intervals = floatArrayOf(
                SizeUtils.dpToPx(4f).toFloat(),
                SizeUtils.dpToPx(2f).toFloat()
            )
            // Dashes alternate 4dp drawn with a 2dp gap, starting at phase zero.
            pathEffect = DashPathEffect(intervals, 0f)
        }
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resetting first makes a resize replace the old segment instead of adding a second one.
        // Until the first size change the path is empty, so nothing is drawn.
        path.reset()
        val centerX = width / 2f
        val centerY = 0f
        path.moveTo(centerX, centerY)
        path.lineTo(centerX, height.toFloat())
    }
}
