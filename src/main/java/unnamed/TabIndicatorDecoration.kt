/*
 * Draws a 12 dp wide, 3 dp tall rounded bar over the tab list, under the tab at position, and
 * moves it toward the next tab by offset. The caller writes position and offset (0 keeps it on the
 * tab, 1 puts it on the next one); they are only read when the list draws again.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * Draws the selected tab's underline, slid by offset towards the next tab while the pages scroll.
 */
class TabIndicatorDecoration(color: Int) : RecyclerView.ItemDecoration() {
    var position = 0
    var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val rect = RectF()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager ?: return
        // If the tab at position is not laid out, for example scrolled out of view, no bar is
        // drawn.
        val view = lm.findViewByPosition(position) ?: return
        val next = lm.findViewByPosition(position + 1)
        val width = SmartUtil.dp2px(12f).toFloat()
        val center = view.left + view.width / 2f
        // For example, centres of 50 and 150 with offset 0.25 give x = 50 + 100 × 0.25 = 75. If
        // the next tab is not laid out, the bar stays centred on its own tab.
        val x = if (next != null) center + (next.left + next.width / 2f - center) * offset else center
        val height = SmartUtil.dp2px(3f).toFloat()
        // The bar sits on the tab's bottom edge, and a corner radius of half its height rounds
        // both ends fully.
        rect.set(x - width / 2, view.bottom - height, x + width / 2, view.bottom.toFloat())
        c.drawRoundRect(rect, height / 2, height / 2, paint)
    }
}
