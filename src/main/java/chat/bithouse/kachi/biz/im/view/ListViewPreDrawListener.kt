/*
 * One-shot pre-draw hook used by ImChatListview.doAfterNextListLayout. On the first pre-draw it
 * unregisters itself and clears the list's listener reference. It then takes the pending action,
 * clears it and runs it. Returning true lets that frame draw.
 */
package chat.bithouse.kachi.biz.im.view

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

class ListViewPreDrawListener(
    private val recyclerView: RecyclerView,
    private val listview: ImChatListview
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        recyclerView.apply {
            val observer = viewTreeObserver
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(this@ListViewPreDrawListener)
            }
        }

        // Cleared before the action runs, so an action that calls doAfterNextListLayout again
        // registers a new listener.
        listview.preDrawListener = null

        val action = listview.pendingAction
        listview.pendingAction = null
        // The field is cleared before invoking, so a newly scheduled action is not erased
        // afterwards.
        action?.invoke()
        return true
    }
}
