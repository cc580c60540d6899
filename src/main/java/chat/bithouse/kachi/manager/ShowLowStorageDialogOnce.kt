/*
 * Shows the low-storage DiamondsDescDialog at most once while
 * AppResourceManager.lowStorageDialogShown stays false. It shows the dialog on the top activity,
 * but only when that activity is a live FragmentActivity whose fragment manager can still commit.
 */
package chat.bithouse.kachi.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog

import com.blankj.utilcode.util.ActivityUtils

internal fun showLowStorageDialogOnce() {
    // A plain read comes first, so no activity lookup happens once the flag is set.
    if (!AppResourceManager.lowStorageDialogShown.get()) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity.lifecycle.currentState >= Lifecycle.State.CREATED) {
            val fm = activity.supportFragmentManager
            // isStateSaved prevents committing after state is saved, the tag lookup skips a copy
            // already attached, and compareAndSet lets only one caller win. The flag is set before
            // showing, so a failed show is not retried here.
            if (!fm.isStateSaved && fm.findFragmentByTag("LowStoragePreloadDialog") == null && AppResourceManager.lowStorageDialogShown.compareAndSet(false, true)) {
                val dialog = DiamondsDescDialog()
                dialog.diamondsDesc = SocketDiamondsDesc(
                    StringUtils.getString(R.string.tishi),
                    StringUtils.getString(R.string.device_ram_alarm_popup),
                    iconRes = R.drawable.ic_dialog_insufficient_memory_top,
                )
                dialog.showSafely(fm, "LowStoragePreloadDialog")
            }
        }
    }
}
