/*
 * A linear layout manager that reports it cannot scroll vertically, so its RecyclerView never
 * scrolls vertically.
 */
package chat.bithouse.kachi.main

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

internal class NonScrollingLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
