package chat.bithouse.kachi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A centred row of [dotCount] dots; the selected one is white, the others translucent.
 */
class CircleIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3 * resources.displayMetrics.density
    private var selectedIndex = 0

    var dotCount = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setSelected(index: Int) {
        selectedIndex = index
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val gap = radius * 4
        var x = (width - gap * (dotCount - 1)) / 2f
        for (i in 0 until dotCount) {
            paint.color = if (i == selectedIndex) 0xFFFFFFFF.toInt() else 0x66FFFFFF
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += gap
        }
    }
}
