/*
 * Handles incoming push messages by deciding, from the scheme and the top activity, whether to
 * drop the push, show it as an in-app notice or post it as a system notification through
 * PushManager. A chat push for the chat screen that is already open is dropped. A moment push is
 * dropped on chat or room screens and becomes an in-app notice on other screens. Every posted
 * notification takes the next id from the shared PushManager counter, and a large-icon URL is
 * loaded in a coroutine before posting.
 */
package chat.bithouse.kachi.push

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.core.net.toUri
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import chat.bithouse.kachi.biz.baseui.kt.getImageBitmapByUrl
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.utils.InAppNoticeManager
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 自定义处理Push逻辑
 */
class MyFirebaseMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val pushManager = PushManager.instance

        var scheme = remoteMessage.data["scheme"]
        if (!TextUtils.isEmpty(scheme)) {
            // Only a non-empty scheme gets in_app=1; a null or empty scheme is passed on
            // unchanged.
            scheme = (scheme ?: "").appendQueryParams(mapOf("in_app" to "1"))
        }
        val isChatNotification = scheme?.contains("goto/chatDialog") ?: false
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            // Compares the open chat's userId extra with the scheme's uid query parameter; a
            // scheme that fails to parse falls back to Uri.EMPTY.
            val isInSameChatActivity = isChatNotification &&
                    activity is BizIMChatActivity &&
                    activity.intent.getStringExtra("userId") == (try {
                        scheme?.toUri() ?: Uri.EMPTY
                    } catch (e: Exception) {
                        Uri.EMPTY
                    }).getQueryParameter("uid")
            if (isInSameChatActivity) return
            val isMomentDetailNotification = scheme?.contains("goto/momentDetail") ?: false
            val isChatActivity = activity is BizIMChatActivity || activity is RoomActivity
            // momentId is only read for momentDetail schemes, so a non-null value here means a
            // moment push with an id.
            val momentId = if (isMomentDetailNotification) (try {
                scheme?.toUri() ?: Uri.EMPTY
            } catch (e: Exception) {
                Uri.EMPTY
            }).getQueryParameter("momentId") else null
            if (isChatActivity && momentId != null)
                return // 当处于聊天相关页面时，屏蔽moment message push
            // Outside chat screens, a moment push never reaches the system tray and is shown
            // in-app with the notification body.
            if (momentId != null) {
                InAppNoticeManager.show(activity, scheme ?: "", remoteMessage.notification?.body ?: "")
                return
            }
        }

        // Incrementing before reading gives each notification its own id, and that id is also the
        // PendingIntent request code. With the counter seeded to 1, the first id is 2.
        pushManager.notificationCount += 1
        val notificationId = pushManager.notificationCount

        val pushLargeIcon = remoteMessage.data["pushLargeIcon"]
        if (!pushLargeIcon.isNullOrBlank()) {
            // Uses a new Main-dispatcher scope for each message. The try covers the icon load and
            // the post, so if either throws, no notification appears.
            CoroutineScope(Dispatchers.Main + Job()).launch {
                try {
                    val largeIcon: Bitmap? = getImageBitmapByUrl(BizUtils.app, pushLargeIcon)
                    PushManager.showNotification(remoteMessage, scheme, notificationId, largeIcon)
                } catch (e: Exception) {
                }
            }
        } else {
            PushManager.showNotification(remoteMessage, scheme, notificationId, null)
        }
    }

    override fun onNewToken(token: String) {
        // Reads instance so that the singleton is created; the token report itself runs through
        // the companion.
        PushManager.instance
        PushManager.reportPushToken(token)
    }
}
