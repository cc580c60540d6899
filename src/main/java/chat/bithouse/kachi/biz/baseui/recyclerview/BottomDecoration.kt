/*
 * Adds bottom spacing under only the last adapter item of a RecyclerView, leaving every other item
 * with no bottom offset.
 */
package chat.bithouse.kachi.biz.baseui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val pos = parent.getChildAdapterPosition(view)

        // With 5 items, only position 4 gets bottomSpacing.
        if (pos == itemCount - 1) {  // 设置列表最后一项的底部间距
            outRect.bottom = bottomSpacing
        } else {
            outRect.bottom = 0
        }
    }
}
