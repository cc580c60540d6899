/*
 * A TextView that, once the text wraps to several lines, narrows its measured width to its widest
 * line plus horizontal padding. This removes the empty space that wrapping leaves on the right.
 * Single-line text keeps the width from super.onMeasure.
 */
package chat.bithouse.kachi.biz.im.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class WrapContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        
        layout?.let { textLayout ->
            if (lineCount > 1) {
                var maxLineWidth = 0
                for (i in 0 until lineCount) {
                    // Line widths are floats and are truncated. For example, lines of 120.7 and
                    // 80.2 with 10 padding on each side give 140.
                    maxLineWidth = maxOf(maxLineWidth, textLayout.getLineWidth(i).toInt())
                }
                val widthWithPadding = maxLineWidth + paddingLeft + paddingRight
                setMeasuredDimension(widthWithPadding, measuredHeight)
            }
        }
    }
}
