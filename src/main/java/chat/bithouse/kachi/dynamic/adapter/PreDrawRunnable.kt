/*
 * Works out how much of the adapter's availableHeight is left after the rows currently laid out
 * and passes that to the callback, never below zero.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PreDrawRunnable(
    private val view: View,
    private val adapter: DynamicDetailsAdapter,
    private val recyclerView: RecyclerView,
    private val callback: (Int) -> Unit,
): Runnable {

    override fun run() {
        var totalHeight = 0

        // Positions with no bound holder add 0; availableHeight 1000 with rows of 600 and 300
        // reports 100.
        adapter.data.indices.forEach { index ->
            val view = recyclerView.findViewHolderForAdapterPosition(index)
            totalHeight += view?.itemView?.height ?: 0
        }

        val remainHeight = adapter.availableHeight - totalHeight

        callback(if (remainHeight < 0) 0 else remainHeight)
    }
}
