/*
 * Shows and hides the single full-screen loading dialog, which is found in each activity's
 * fragment manager by CenterLoadingDialog.TAG. show and showOnTopActivity add a dialog only when
 * none is already registered under that tag. dismissAll walks every activity in ActivityUtils'
 * list, so a dialog left on a background activity is closed too.
 */
package chat.bithouse.kachi.biz.baseui.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.showSafely
import com.blankj.utilcode.util.ActivityUtils

object CenterLoading {
    fun dismissAll() {
        ActivityUtils.getActivityList().forEach { activity ->
            if (activity is FragmentActivity) {
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag(CenterLoadingDialog.TAG)
                (fragment as? DialogFragment).dismissSafely()
            }
        }
    }

    fun show(activity: FragmentActivity?) {
        // Does nothing for a null, finishing or destroyed activity, for example when the top
        // activity is not a FragmentActivity and the cast in showOnTopActivity yields null.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(CenterLoadingDialog.TAG)
        if (fragment is CenterLoadingDialog) return
        CenterLoadingDialog()
            .showSafely(fragmentManager, CenterLoadingDialog.TAG)
    }

    fun showOnTopActivity() {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        show(activity)
    }
}
