/*
 * Adds horizontal gaps between the items of a RecyclerView grid with a fixed three columns.
 * Optionally it also adds bottom space under the last item, and it mirrors the left and right gaps
 * when the layout is right-to-left.
 */
package chat.bithouse.kachi.room.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.base.utils.BizUtils

class GridSpacingItemDecoration(private val spacing: Int, private val bottomSpacing: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Fixed at 3 whatever the layout manager's real span count is, so columns come out wrong for
     * any other grid width.
     */
    private val spanCount: Byte = 3

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With integer division, each cell gets spacing * 2 / 3 in total. With spacing 30, column
        // 0 gets left 0 / right 20, column 1 gets 10 / 10, and column 2 gets 20 / 0. The gap
        // between neighbours is therefore always 30, and the grid has no outer margin.
        val column = position % spanCount
        if (BizUtils.isRtl()) {
            outRect.right = column * spacing / spanCount
            outRect.left = spacing - (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        // When bottomSpacing is 0, outRect.bottom is left as RecyclerView passed it in. Otherwise
        // only the adapter's final position gets the extra space.
        if (bottomSpacing != 0) {
            val itemCount = parent.adapter?.itemCount ?: 0
            if (position == itemCount - 1) {
                outRect.bottom = bottomSpacing
            } else {
                outRect.bottom = 0
            }
        }
    }
}
