/*
 * Handles the daily sign-in result by running awaitNewUserSignDialog in a coroutine for
 * reward-board results, or otherwise showing the seven-day sign-in dialog on the top activity.
 */
package chat.bithouse.kachi.main

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.main.api.DailySignInfo
import chat.bithouse.kachi.main.dialog.SevenDaySignInDialog
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.launch

internal class DailySignResultListener(
    private val activity: MainActivity,
) : (Result<DailySignInfo>) -> Unit {
    override fun invoke(result: Result<DailySignInfo>) {
        // A failed result or null data does nothing.
        result.getOrNull()?.let {
            if (it.checkIsRewardBoard()) {
                // The job is stored in signJob, and lifecycleScope ties the coroutine to the
                // activity's lifecycle.
                activity.signJob = activity.lifecycleScope.launch {
                    awaitNewUserSignDialog(it)
                }
            } else {
                val top = ActivityUtils.getTopActivity()
                // Without a FragmentActivity on top there is no fragment manager, so no dialog is
                // shown.
                if (top is FragmentActivity) {
                    val signInDialog = SevenDaySignInDialog().apply { signInfo = it }
                    signInDialog.show(top.supportFragmentManager, "SevenDaySignInDialog")
                }
            }
        }
    }
}
