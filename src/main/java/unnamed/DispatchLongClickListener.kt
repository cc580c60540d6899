package unnamed

import android.view.View
import chat.bithouse.kachi.main.message.conversation.dialog.CallHistoryDialog
import chat.bithouse.kachi.main.message.fragment.ConnectedCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.MissedCallHistoryFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * kinds picks the branch and fixes the types of first, second and third.
 */
class DispatchLongClickListener(val first: Any, val second: Any, val third: Any, val kinds: Byte) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return if (0.toByte() == kinds) {
            BaseBinderAdapter.i(
                first as BaseViewHolder,
                second as BaseBinderAdapter,
                third as BaseItemBinder<*, *>,
                v
            )
        } else if (1.toByte() == kinds) {
            BaseProviderMultiAdapter.g(
                first as BaseViewHolder,
                second as BaseProviderMultiAdapter<*>,
                third as BaseItemProvider<*>,
                v
            )
        } else if (2.toByte() == kinds) {
            val view = first as View
            val fragment = second as ConnectedCallHistoryFragment
            val holder = third as ConnectedCallHistoryFragment.CallHistoryViewHolder
            // Acts only when the long-pressed view is the one this listener was built for.
            if (view == v) {
                val model = holder.history
                val activity = fragment.activity
                if (activity != null) {
                    // The dialog is committed only to a live activity that is not finishing, and
                    // only when the holder has a model.
                    if (!activity.isFinishing) {
                        if (model != null) {
                            val dialog = CallHistoryDialog()
                            dialog.actionListener = ConnectedFragmentDeleteAction(fragment, model)
                            dialog.commitFragment(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
            // Returns true even when no dialog opens, so the long press is always consumed.
            true
        } else {
            // Same flow as kind 2, but reads holder.model instead of holder.history.
            val view = first as View
            val fragment = second as MissedCallHistoryFragment
            val holder = third as MissedCallHistoryFragment.CallHistoryViewHolder
            if (view == v) {
                val model = holder.model
                val activity = fragment.activity
                if (activity != null) {
                    if (!activity.isFinishing) {
                        if (model != null) {
                            val dialog = CallHistoryDialog()
                            dialog.actionListener = MissedFragmentDeleteAction(fragment, model)
                            dialog.commitFragment(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
            true
        }
    }
}
