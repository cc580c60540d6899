/*
 * Draws a circular progress indicator itself instead of calling the base ProgressBar drawing. It
 * paints a faint full track ring, then a green arc starting at twelve o'clock whose length follows
 * progress over max, then a dot at the arc's leading end. The three paints are built once and
 * reused on every draw, and onDraw works out all geometry from the current width and height.
 */
package chat.bithouse.kachi.phrases.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

import com.scwang.smart.refresh.layout.util.SmartUtil

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PhrasesPbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF7EDD18") // 绿色描边
        style = Paint.Style.STROKE             // 画圆环而不是填充
        strokeWidth = SmartUtil.dp2px(2f).toFloat()    // 描边线宽
        strokeCap = Paint.Cap.ROUND            // 线头圆角
    }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4DA4E946") // 浅绿色底环，30% 不透明度
        style = Paint.Style.STROKE             // 画圆环而不是填充
        strokeWidth = SmartUtil.dp2px(2f).toFloat()    // 描边线宽
    }


    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF7EDD18")// 绿色圆点
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The 4dp inset keeps the 4dp-radius end dot inside the view; e.g. a 48dp square view
        // gives a radius of 20dp.
        val radius = min(w, h) / 2f - SmartUtil.dp2px(4f).toFloat()  // 圆半径

        // 圆心位置
        val cx = w / 2f
        val cy = h / 2f
        canvas.drawCircle(cx, cy, radius, trackPaint)

        // 绘制圆环（从顶部开始）
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        // This is the share of max turned into degrees; e.g. progress 25 with max 100 gives a 90
        // degree sweep.
        val sweepAngle = progress.toFloat() / max * 360f
        canvas.drawArc(oval, -90f, sweepAngle, false, strokePaint)

        // 圆点（在进度末端）
        val angleRad = Math.toRadians((-90.0 + sweepAngle))
        val dotX = (cx + radius * cos(angleRad)).toFloat()
        val dotY = (cy + radius * sin(angleRad)).toFloat()
        // At zero progress no dot is drawn, so only the empty track shows.
        if (progress > 0) {
            canvas.drawCircle(dotX, dotY, SmartUtil.dp2px(4f).toFloat(), dotPaint)
        }
    }
}
