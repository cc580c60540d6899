/*
 * Shows queued SocketDiamondsDesc entries as DiamondsDescDialog fragments, oldest first.
 * showNextDialog commits one dialog, removes its entry and recurses, so a single call commits
 * every pending entry.
 */
package chat.bithouse.kachi.utils

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog

abstract class CommDialogManager {
    companion object {
        val pendingDialogs = ArrayList<Any>()
        fun showNextDialog(activity: FragmentActivity) {
            if (pendingDialogs.isNotEmpty()) {
                val dialog = DiamondsDescDialog()
                // Each entry must be a SocketDiamondsDesc, or this cast throws.
                dialog.diamondsDesc = pendingDialogs[0] as SocketDiamondsDesc
                dialog.commitFragment(activity.supportFragmentManager, null)
                pendingDialogs.removeAt(0)
                if(pendingDialogs.isNotEmpty())
                    showNextDialog(activity)
            }
        }
    }
}
