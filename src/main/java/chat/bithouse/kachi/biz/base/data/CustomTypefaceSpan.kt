/*
 * A span that swaps the paint's typeface for the given one, both when text is measured and when it
 * is drawn, so metrics match the font.
 */
package chat.bithouse.kachi.biz.base.data

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 实现一个自定义的带有新字体的span
 */
internal class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = this.typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = this.typeface
    }

}
