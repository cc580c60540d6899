/*
 * A text span that forces a given Typeface instead of looking a font up by family name.
 */
package chat.bithouse.kachi.room.manager.manage.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String,
    private val newType: Typeface
) : TypefaceSpan(family) {

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    /**
     * Applying the font when measuring as well keeps measured widths in line with the drawn
     * glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
