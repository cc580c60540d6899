/*
 * Reads PushManager.instance first, then requests the Firebase token and hands the completed task
 * to PushTokenListener.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.push.PushManager
import chat.bithouse.kachi.push.PushTokenListener
import com.google.firebase.messaging.FirebaseMessaging

internal suspend fun initFirebaseToken() {
    PushManager.instance
    FirebaseMessaging.getInstance().token.addOnCompleteListener(
        PushTokenListener()
    )
}
