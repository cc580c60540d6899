/*
 * Centers the ink bounds of its text in the full height and clips the text to the column between
 * the compound paddings. It then draws the left and right compound drawables itself, each centered
 * vertically against its padding edge.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RoomProfileLocationView @JvmOverloads constructor(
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
        // Baseline that centers the ink: with height 30 and bounds from -12 to 3, it is (30 - 15)
        // / 2 + 12 = 19.5.
        val verticalCenter = (height - textBounds.height()) / 2f - textBounds.top
        val saveCount = canvas.save()
        // The clip cuts off anything super draws in the side areas, such as its own shifted
        // compound drawables, which are drawn again below.
        canvas.clipRect(compoundPaddingLeft, 0, width - compoundPaddingRight, height)
        canvas.translate(0f, verticalCenter - baseline)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
        // Only the left (0) and right (2) drawables are drawn again; the top and bottom ones are
        // skipped.
        compoundDrawables.forEachIndexed { index, drawable ->
            if (drawable == null || (index != 0 && index != 2)) return@forEachIndexed
            val left = if (index == 0) {
                paddingLeft
            } else {
                // The right drawable ends at the right padding edge.
                width - paddingRight - drawable.bounds.width()
            }
            val drawableSaveCount = canvas.save()
            // Cancels the offset in the drawable's own bounds so that it lands at left and is
            // centered in the height.
            canvas.translate(
                (left - drawable.bounds.left).toFloat(),
                (height - drawable.bounds.height()) / 2f - drawable.bounds.top,
            )
            drawable.draw(canvas)
            canvas.restoreToCount(drawableSaveCount)
        }
    }
}
