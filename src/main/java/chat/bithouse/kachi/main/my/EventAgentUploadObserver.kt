/*
 * Reports how long the user detail screen stays visible: onResume stamps the activity's shared
 * timestamp, and onStop sends the elapsed time as a tracking event.
 */
package chat.bithouse.kachi.main.my

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

class EventAgentUploadObserver(private val activity: UserDetailActivity) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        activity.timestamp = System.currentTimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (activity.timestamp > 0) {
            // Exposure duration is reported in seconds
            EventAgentWrapper.track("my_page_expo",
                "exp_last" to ((System.currentTimeMillis() - activity.timestamp) / 1000).toString(),
                "to_user_id" to activity.targetUid,
                "exp_from" to activity.expFrom
            )
            // Zeroing it stops a repeat onStop without a new onResume from reporting twice.
            activity.timestamp = 0
        }
    }
}
