/*
 * Moves its text so that the ink bounds of the glyphs, not the font metrics, are centered between
 * the top and bottom padding.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RoomOnlineCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        val text = layout?.text?.toString().orEmpty()
        if (text.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Midpoint of the padded area: with height 40, paddingTop 4 and paddingBottom 0, it is 22.
        val verticalCenter = (height + paddingTop - paddingBottom) / 2f
        val saveCount = canvas.save()
        // exactCenterY is measured from the baseline, so this shift moves the ink center from
        // baseline + exactCenterY to verticalCenter.
        canvas.translate(0f, verticalCenter - textBounds.exactCenterY() - baseline)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
