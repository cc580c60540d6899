/*
 * An image view with rounded corners whose onMeasure sets both measured dimensions from the height
 * spec, without calling the parent's measuring.
 */
package chat.bithouse.kachi.biz.baseui.widget.main

import android.content.Context
import android.util.AttributeSet
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView

class SquareRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RoundRectImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(heightMeasureSpec, heightMeasureSpec)
    }
}
