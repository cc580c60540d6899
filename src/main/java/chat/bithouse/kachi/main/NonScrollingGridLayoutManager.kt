/*
 * A grid layout manager that reports it cannot scroll vertically, so its RecyclerView never
 * scrolls vertically itself.
 */
package chat.bithouse.kachi.main

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

internal class NonScrollingGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
