/*
 * Keeps a process-wide notification counter and two companion helpers, one that uploads the push
 * token and one that builds and posts system notifications. reportPushToken sends only when both
 * the push token and the user's access token are present. showNotification takes the title and
 * body from the data payload first, falls back to the notification payload, and posts nothing when
 * both are blank. Tapping the notification opens DispatchActivity with the scheme as its data URI.
 */
package chat.bithouse.kachi.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.push.request.BizReportPushTokenRequest
import com.google.firebase.messaging.RemoteMessage

class PushManager {
    /**
     * Incremented by the message service before each post without synchronization; it starts at 1
     * from the lazy initializer.
     */
    var notificationCount = 0 // 用于区分push notification id

    companion object {
        /**
         * The singleton is built once under a lock and seeds the counter.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PushManager().apply {
                notificationCount = 1
            }
        }

        fun reportPushToken(token: String) {
            if (!TextUtils.isEmpty(token)) {
                // When there is no access token the push token is dropped; this method keeps no
                // copy to send later.
                val accessToken = BizUtils.getToken()
                if (!accessToken.isNullOrBlank()) {
                    val request = BizReportPushTokenRequest().apply {
                        pushToken = token
                    }
                    request.executeAlt()
                }
            }
        }

        /**
         * 展示push弹框
         */
        fun showNotification(
            remoteMessage: RemoteMessage,
            scheme: String?,
            notificationId: Int,
            largeIcon: Bitmap?
        ) {
            // runCatching swallows any failure, so a bad payload or a failing system call does not
            // propagate to the messaging service.
            kotlin.runCatching {
                val title = remoteMessage.data["pushTitle"] ?: remoteMessage.notification?.title
                val body = remoteMessage.data["pushBody"] ?: remoteMessage.notification?.body

                // One non-blank field is enough to post; the missing one is shown as an empty
                // string.
                if (!title.isNullOrBlank() || !body.isNullOrBlank()) {
                    val app = BizUtils.app
                    val pushManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    val intent = Intent(app, DispatchActivity::class.java).apply {
                        // An empty or null scheme gives an empty data URI.
                        data = (if (!scheme.isNullOrEmpty()) scheme else "").toUri()
                    }

                    // Using notificationId as the request code keeps the PendingIntents of
                    // separate notifications apart. If a code repeats, FLAG_UPDATE_CURRENT
                    // replaces the stored intent.
                    val pendingIntent = PendingIntent.getActivity(
                        app, notificationId, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Creating a channel with an id that already exists only updates its name. The
                    // importance the user has already set for that channel is kept.
                    val channelId = remoteMessage.notification?.channelId
                        ?: "channel_notifications"
                    val channelName = remoteMessage.data["channel_name"] ?: "Notifications"
                    pushManager.createNotificationChannel(
                        NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )

                    val notificationBuilder = NotificationCompat.Builder(app, channelId).apply {
                        setAutoCancel(true)
                        setContentIntent(pendingIntent)
                        priority = NotificationCompat.PRIORITY_HIGH
                        setContentTitle(title ?: "")
                        setContentText(body ?: "")
                        setSmallIcon(R.drawable.notification_icon)
                        largeIcon?.let {
                            setLargeIcon(it)
                        }
                    }

                    // Posting with an id that is still showing replaces that notification instead
                    // of adding a new one.
                    pushManager.notify(notificationId, notificationBuilder.build())
                }
            }
        }
    }
}
