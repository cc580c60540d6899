// Stands in for razerdp baseuilib's DotIndicator (not published): a row of dots, one per page,
// the selected one opaque.
package razerdp.github.com.baseuilib.widget.indicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class DotIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /** Dots initDots makes. */
    @JvmField
    var dotCount = 0

    /** Replaces the dots with dotCount new ones. */
    fun initDots(context: Context) {
        removeAllViews()
        val size = (6 * resources.displayMetrics.density).toInt()
        repeat(dotCount) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(-0x1) }
            }, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        setCurrentSelection(0)
    }

    fun setCurrentSelection(selection: Int) {
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == selection) 1f else 0.4f
    }
}
