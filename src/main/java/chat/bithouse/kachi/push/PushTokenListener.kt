/*
 * Forwards a successfully fetched push token to PushManager; failed fetches are ignored, and a
 * null token is sent as empty, which the report then skips.
 */
package chat.bithouse.kachi.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * 获取push token，并上报
 */
class PushTokenListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }
        val token = task.result
        PushManager.reportPushToken(token ?: "")
    }
}
