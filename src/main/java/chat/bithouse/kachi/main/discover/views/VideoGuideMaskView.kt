/*
 * Draws a translucent black mask over the whole view and cuts a transparent rounded-rectangle hole
 * at maskRect, with corners set by cornerRadius. Callers set maskRect and cornerRadius, and the
 * view must be redrawn for a change to show.
 */
package chat.bithouse.kachi.main.discover.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class VideoGuideMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#BF000000")
    }

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // 蒙层圆角
    var cornerRadius = 0f

    val maskRect = RectF()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 创建离屏图层
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 绘制半透明黑色蒙层
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // 绘制透明圆角孔洞
        canvas.drawRoundRect(
            maskRect,
            cornerRadius,
            cornerRadius,
            clearPaint
        )

        canvas.restoreToCount(saveCount)
    }
}
