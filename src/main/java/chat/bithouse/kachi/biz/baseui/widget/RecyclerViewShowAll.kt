package chat.bithouse.kachi.biz.baseui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewShowAll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    // Measure with a very large AT_MOST height so every item is laid out.
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Shifting by 2 keeps the size inside MeasureSpec's 30-bit size field. Int.MAX_VALUE
        // itself would spill into the mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
