/*
 * Draws its text itself instead of calling super, centering the ink bounds in the view. More than
 * one character sets the text size to 9sp and shifts the text half a dp to the left.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class RoomSeatNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        val numberText = text.toString()
        // Empty text draws nothing.
        if (numberText.isEmpty()) return
        val textPaint = paint
        // The paint color is set here because super.onDraw is never called.
        textPaint.color = currentTextColor
        textPaint.getTextBounds(numberText, 0, numberText.length, textBounds)
        // A half dp scaled by density: 1.5px at density 3.
        val visualInset = if (numberText.length > 1) resources.displayMetrics.density * 0.5f else 0f
        // Centers the ink horizontally; subtracting bounds.left cancels the glyph's side bearing.
        val left = (width - textBounds.width()) / 2f - textBounds.left - visualInset
        // This value is the baseline passed to drawText, chosen so that the ink is centered in the
        // height.
        val bottom = (height - textBounds.height()) / 2f - textBounds.top
        canvas.drawText(numberText, left, bottom, textPaint)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Example: "12" sets 9sp, while "5" or empty text sets 10sp.
        val textSize = if ((text?.length ?: 0) > 1) 9f else 10f
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }
}
