/*
 * Counts started activities, leaving out RoutingActivity, to detect when the app goes to the
 * background and when it comes back. onActivityStopped sets inBackground when the count reaches
 * zero and disposes OssManager's reAuthObserver. The next onActivityStarted that brings the count
 * back to one re-runs OssManager.init if the stored auth time is more than 30 minutes old. Created
 * and resumed activities are reported to RoomFloatManager, and a stop that leaves the app in the
 * foreground hides that activity's float view. Destroying a VideoCallActivity triggers a local log
 * upload when the config's autoUploadLog is 1.
 */
package chat.bithouse.kachi.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle

import chat.bithouse.kachi.RoutingActivity
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.updownload.OssManager
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.log.LogManager
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.video.VideoCallActivity


import java.lang.ref.WeakReference

class ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities other than RoutingActivity, so zero means none of them is
     * currently started.
     */
    private var flagCount = 0
    /**
     * Set only when the count drops to zero; onActivityCreated and onActivityStarted both clear
     * it.
     */
    private var inBackground = false

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: ActivityLifecycleManager? = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Zlog.write("ActivityLifecycleManager", "------onActivityCreated $activity  taskId: ${activity.taskId}")
            RoomFloatManager.getInstance().onActivityChanged(activity)
        inBackground = false
    }

    override fun onActivityDestroyed(activity: Activity) {
        Zlog.write("ActivityLifecycleManager", "------onActivityDestroyed $activity  taskId: ${activity.taskId}")
        // Log upload happens only when a config exists and its autoUploadLog equals 1.
        if(activity is VideoCallActivity) {
            AppConfig.getConfig()?.let {
                if(it.autoUploadLog == 1){
                    LogManager.getInstance().triggerLocalLogUpload()
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Zlog.write("ActivityLifecycleManager", "------onActivityPaused $activity  taskId: ${activity.taskId}")
    }

    override fun onActivityResumed(activity: Activity) {
        Zlog.write("ActivityLifecycleManager", "------onActivityResumed $activity  taskId: ${activity.taskId}")
            RoomFloatManager.getInstance().onActivityChanged(activity)
        WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Zlog.write(
            "ActivityLifecycleManager",
            "------onActivitySaveInstanceState $activity  taskId: ${activity.taskId}"
        )
    }

    override fun onActivityStarted(activity: Activity) {
        Zlog.write("ActivityLifecycleManager", "------onActivityStarted $activity  taskId: ${activity.taskId}")
        if (activity !is RoutingActivity) {
            flagCount++
        }
        // Captured before clearing, so only the first start after going to the background sees
        // true.
        val isBackToFore = inBackground
        inBackground = false
        // Example: one activity stops (count 0, inBackground true), then starts again, giving
        // count 1 and isBackToFore true, so the re-auth check runs; a second activity starting
        // afterwards sees count 2 and skips it.
        if (flagCount == 1 && isBackToFore) {
            Zlog.write("ActivityLifecycleManager", "go fore ground")
            val oss = OssManager.getInstance()
            try {
                // A missing key yields 0, which the check below treats as never authenticated, so
                // no re-auth happens.
                val lastTime = PreferenceHelper.getLong("KEY_AUTH_TIME", 0L)
                val now = System.currentTimeMillis()
                // Re-authenticate when the last auth is older than 30 minutes
                if (lastTime > 0 && now - lastTime > 30 * 60 * 1000L) {
                    // Any pending re-auth subscription is disposed before init is called again.
                    oss.reAuthObserver?.let {
                        it.dispose()
                    }
                    oss.init("reAuthForeground")
                }
            } catch (ignored: Exception) {
                ignored.toString()
            }
        }

        Zlog.write("ActivityLifecycleManager", "------- flagCount: $flagCount")
    }

    override fun onActivityStopped(activity: Activity) {
        Zlog.write("ActivityLifecycleManager", "------onActivityStopped $activity  taskId: ${activity.taskId}")
        if (activity !is RoutingActivity) {
            flagCount--
        }
        // The !inBackground guard makes the background transition run once per visit to zero.
        if (flagCount == 0 && !inBackground) {
            inBackground = true
            Zlog.write("ActivityLifecycleManager", "-------back to home")
            OssManager.getInstance().reAuthObserver?.let {
                it.dispose()
            }
        }
        Zlog.write("ActivityLifecycleManager", "------- flagCount: $flagCount")
        // The float view is hidden only for stops that don't send the app to the background.
        if(!inBackground)
            RoomFloatManager.getInstance().hideFloatView(activity)
    }
}
