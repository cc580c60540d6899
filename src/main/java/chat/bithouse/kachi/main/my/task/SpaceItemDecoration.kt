/*
 * Item decoration that puts a fixed gap after each item except the last, on the bottom edge when
 * vertical is set and on the right edge otherwise.
 */
package chat.bithouse.kachi.main.my.task

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    private val vertical = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // 获取项目位置
        val totalItemCount = state.itemCount // 获取总项目数

        if (vertical) {
            // 垂直 RecyclerView
            outRect.bottom = spacing // 为所有项目设置下边距
            // The last item is found against state.itemCount: with 5 items, position 4 gets 0 and
            // positions 0 to 3 get spacing.
            if (position == totalItemCount - 1) {
                // 最后一项
                outRect.bottom = 0 // 取消最后一项的下边距
            }
        } else {
            // 水平 RecyclerView
            outRect.right = spacing // 为所有项目设置右边距
            if (position == totalItemCount - 1) {
                // 最后一项
                outRect.right = 0 // 取消最后一项的右边距
            }
        }
    }
}
