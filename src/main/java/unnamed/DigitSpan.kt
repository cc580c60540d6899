package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Stands a glyph of text in for a digit drawable, so a layout measures and wraps the drawables
 * like characters; paddingStart and paddingEnd widen it.
 */
class DigitSpan(private val drawable: Drawable, private val paddingStart: Int, private val paddingEnd: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paddingStart + drawable.bounds.width() + paddingEnd

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        canvas.translate(x + paddingStart, (bottom - drawable.bounds.height()).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
