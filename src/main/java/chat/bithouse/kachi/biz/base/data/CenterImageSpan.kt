/*
 * ImageSpan that centers its drawable vertically in the line. getSize returns the drawable's right
 * bound as the width. When the image is taller than the font, getSize also widens the supplied
 * font metrics evenly around the font's center, so the line makes room for it. draw then places
 * the drawable midway between the line's top and bottom.
 */
package chat.bithouse.kachi.biz.base.data

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterImageSpan(drawable: Drawable) :
    ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        val drawHeight = drawable.bounds.height()
        // For example, top 0, bottom 40 and a drawable 20 high give translateY 10.
        val translateY = (top + bottom - drawHeight) / 2  //居中绘制
        // Restoring the canvas undoes the translate, so later drawing is not shifted.
        canvas.save()
        canvas.translate(x, translateY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = (fmPaint.ascent + fmPaint.descent) / 2
            if (drHeight > fontHeight) {
                // With ascent -30 and descent 10, centerY is -10, so a drawable 60 high gives
                // ascent -40 and bottom 20.
                fm.ascent = centerY - drHeight / 2
                fm.top = fm.ascent
                fm.bottom = centerY + drHeight / 2
                fm.descent = fm.bottom
            }
        }
        // A drawable whose bounds were never set has bounds of zero, so it measures 0 wide.
        return rect.right
    }
}
