package chat.bithouse.kachi.biz.link.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.lib.log.Zlog
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.system.exitProcess

/**
 * Keeps the process in the foreground while camera and microphone are in use, with an ongoing
 * notification on the link_foreground channel. onCreate creates the channel and tries to go
 * foreground, and every start command repeats the attempt until one succeeds. A failed attempt is
 * reported to Crashlytics and the log before the service stops itself. Removing the task stops the
 * service and ends the whole process.
 */
class BizVideoForegroundService : Service() {
    /**
     * Becomes true only after a successful startForeground; while false, each onStartCommand
     * builds a fresh notification and tries again.
     */
    @Volatile
    private var started = false

    fun startForegroundSafely() {
        if (started) {
            return
        }
        val builder = NotificationCompat.Builder(this, "link_foreground")
        builder.setContentTitle(StringUtils.getString(R.string.app_name))
        builder.setContentText(StringUtils.getString(R.string.biz_link_foreground_content))
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setOngoing(true)
        builder.setWhen(System.currentTimeMillis())

        val notification = builder.build()
        try {
            // The two type flags are OR-ed so that on API 30 and above one foreground service
            // covers both camera and microphone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceCompat.startForeground(
                    this,
                    1,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                )
            } else {
                startForeground(1, notification)
            }
            started = true
        } catch (e: Exception) {
            // The state keys are set first so the recorded exception carries them; stopping
            // afterwards avoids a service left running without a notification.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("fgs_service_name", "LinkForegroundService")
            crashlytics.setCustomKey("fgs_sdk_int", Build.VERSION.SDK_INT)
            crashlytics.setCustomKey("fgs_app_in_background", isBackgroundServiceRunning())
            crashlytics.setCustomKey("fgs_top_activity", ActivityUtils.getTopActivity()?.javaClass?.name ?: "null")
            crashlytics.recordException(e)
            Zlog.write("LinkForegroundService", "startForeground error = ${e.message}")
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        val app = BizUtils.app
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val app = BizUtils.app
        // Uses the same link_foreground id and settings as BizLinkForegroundService, so both
        // services post to one channel.
        val channel = NotificationChannel(
            "link_foreground", StringUtils.getString(R.string.biz_link_foreground_channel_name),
            NotificationManager.IMPORTANCE_LOW
        )
        channel.enableLights(false)
        channel.enableVibration(false)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        startForegroundSafely()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val app = BizUtils.app
        startForegroundSafely()
        // START_STICKY lets the system restart the service after it is killed, which retries going
        // foreground.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
        // Tear down the whole process once the task is removed.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
