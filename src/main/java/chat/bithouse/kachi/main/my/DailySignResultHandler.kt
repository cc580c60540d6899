/*
 * Handles the result of a daily sign-in request. On success it cancels the loading dialog and,
 * when the top activity is a FragmentActivity, shows a sign-in dialog that carries the returned
 * info. On failure it cancels the loading dialog and toasts the error message.
 */
package chat.bithouse.kachi.main.my

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.api.DailySignInfo
import chat.bithouse.kachi.main.dialog.NewUserSignDialog
import chat.bithouse.kachi.main.dialog.SevenDaySignInDialog
import com.blankj.utilcode.util.ActivityUtils
import com.galbedex.widget.RLoadingDialog

internal class DailySignResultHandler : (Result<DailySignInfo>) -> Unit {
    override fun invoke(result: Result<DailySignInfo>) {
        result.onSuccess { data ->
            RLoadingDialog.cancel()
            val ac = ActivityUtils.getTopActivity()
            // When the top activity is null or not a FragmentActivity, no dialog is shown, but the
            // loading dialog has still been cancelled.
            if (ac is FragmentActivity) {
                // A reward-board result opens the new-user dialog; any other result opens the
                // seven-day dialog.
                if (data.checkIsRewardBoard()) {
                    NewUserSignDialog().run {
                        this.signInfo = data
                        show(ac.supportFragmentManager, "NewUserSignDialog")
                    }
                } else {
                    SevenDaySignInDialog().run {
                        this.signInfo = data
                        show(ac.supportFragmentManager, "SevenDaySignInDialog")
                    }
                }
            }
        }
        result.exceptionOrNull()?.let {
            RLoadingDialog.cancel()
            showToastMessage(it.message ?: "")
        }
    }
}
