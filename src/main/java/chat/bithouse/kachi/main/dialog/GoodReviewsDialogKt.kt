/*
 * Shows the rating dialog only while a stored preference flag is unset, after a 300 ms delay, on
 * whatever activity is on top. The return value says whether a show was scheduled, not whether the
 * dialog appeared.
 */
package chat.bithouse.kachi.main.dialog

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun showGoodReviewsDialog(show: Boolean): Boolean {
    val hasShow = PreferenceHelper.getBoolean("good_reviews", false)
    if (show && !hasShow) {
        // A fresh scope with its own Job, tied to no lifecycle.
        CoroutineScope(Dispatchers.Main + Job()).launch {
            delay(300)
            // If the top activity is not a FragmentActivity, the launch ends before the flag is
            // written, so a later call can try again.
            val act = ActivityUtils.getTopActivity() as? FragmentActivity ?: return@launch
            PreferenceHelper.putBoolean("good_reviews", true)
            val dialog = GoodReviewsDialog()
            dialog.show(
                act.supportFragmentManager,
                "GoodReviewsDialog"
            )
        }
        return true
    }
    return false
}

/** [showGoodReviewsDialog] under the name the socket handler uses. */
fun showGoodReviews(show: Boolean) = showGoodReviewsDialog(show)
