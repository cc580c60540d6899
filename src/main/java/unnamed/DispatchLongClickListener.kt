/*
 * Handles long presses for adapter children and call history rows in one listener class. The kinds
 * value picks the branch, and first, second and third are cast to the objects that branch needs.
 * Kinds 0 and 1 forward a child's long press to the item's binder or provider and return its
 * answer. Every other kind may open a delete dialog for a call history row and always consumes the
 * press; any value other than 0, 1 and 2 takes the missed-calls branch.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.main.message.conversation.dialog.CallHistoryDialog
import chat.bithouse.kachi.main.message.fragment.CallHistoryDeleteActionListener
import chat.bithouse.kachi.main.message.fragment.ConnectedCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.DeleteHistoryActionListener
import chat.bithouse.kachi.main.message.fragment.MissedCallHistoryFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DispatchLongClickListener(val first: Any, val second: Any, val third: Any, val kinds: Byte) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return if (0.toByte() == kinds) {
            // A child view's long press goes to the item's binder; a holder without a position
            // does not take it.
            val holder = first as BaseViewHolder
            val adapter = second as BaseBinderAdapter
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return false
            // The holder's position counts header rows, so the data index subtracts
            // headerLayoutCount: with one header, position 3 reads data[2].
            @Suppress("UNCHECKED_CAST")
            (third as BaseItemBinder<Any, BaseViewHolder>).onChildLongClick(holder, v, adapter.data[position - adapter.headerLayoutCount], position - adapter.headerLayoutCount)
        } else if (1.toByte() == kinds) {
            // The same for an item provider.
            val holder = first as BaseViewHolder
            val adapter = second as BaseProviderMultiAdapter<*>
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return false
            // The provider gets the same header offset for its data index and position.
            @Suppress("UNCHECKED_CAST")
            (third as BaseItemProvider<Any?>).onChildLongClick(holder, v, adapter.data[position - adapter.headerLayoutCount], position - adapter.headerLayoutCount)
        } else if (2.toByte() == kinds) {
            val view = first as View
            val fragment = second as ConnectedCallHistoryFragment
            val holder = third as RecyclerView.ViewHolder
            // Only a long press on the view passed as first can open the dialog; a press on any
            // other view still returns true below.
            if (view == v) {
                val model = fragment.adapter.getItem(holder.bindingAdapterPosition)
                val activity = fragment.activity
                // A dialog opens only when the fragment has an activity that is not finishing and
                // the adapter returns an item for the holder's position.
                if (activity != null) {
                    if (!activity.isFinishing) {
                        if (model != null) {
                            val dialog = CallHistoryDialog()
                            // The dialog gets a delete action listener built from the fragment and
                            // the selected row.
                            dialog.actionListener = CallHistoryDeleteActionListener(fragment, model)
                            dialog.commitFragment(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
            // The press is consumed even when no dialog opens.
            true
        } else {
            // Same flow as kind 2, for the missed calls.
            val view = first as View
            val fragment = second as MissedCallHistoryFragment
            val holder = third as RecyclerView.ViewHolder
            if (view == v) {
                val model = fragment.adapter.getItem(holder.bindingAdapterPosition)
                val activity = fragment.activity
                if (activity != null) {
                    if (!activity.isFinishing) {
                        if (model != null) {
                            val dialog = CallHistoryDialog()
                            // Missed calls use DeleteHistoryActionListener in place of the
                            // connected-call listener.
                            dialog.actionListener = DeleteHistoryActionListener(fragment, model)
                            dialog.commitFragment(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
            true
        }
    }
}
