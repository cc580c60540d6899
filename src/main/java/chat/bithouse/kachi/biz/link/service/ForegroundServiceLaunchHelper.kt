package chat.bithouse.kachi.biz.link.service

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import java.util.Collections
import java.util.WeakHashMap

/**
 * Starts a foreground service from an activity only while the app and that activity are visible,
 * and otherwise defers the start. launchOrDefer tries at once; if the activity is finishing or has
 * no lifecycle, it hands off to the current top activity. Otherwise it records the service under
 * the activity and registers a one-shot observer that retries on resume. The pending map holds
 * activities weakly and is locked on itself, giving at most one observer per activity and service
 * pair.
 */
internal object ForegroundServiceLaunchHelper {
    /**
     * Maps each activity to the service class names waiting for its resume; weak keys let
     * destroyed activities be collected.
     */
    private val pendingActivities = Collections.synchronizedMap(WeakHashMap<Activity, MutableSet<String>>())

    fun launchOrDefer(activity: Activity?, serviceClass: Class<out Service>) {
        if (activity == null) {
            return
        }
        if (startServiceSafely(activity, serviceClass)) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            fallbackToTopActivity(activity, serviceClass)
            return
        }
        val lifecycleOwner = activity as? LifecycleOwner ?: run {
            fallbackToTopActivity(activity, serviceClass)
            return
        }

        val activityName = serviceClass.name
        // add returns false when this service is already pending for the activity, so a repeated
        // call registers no second observer.
        val shouldRegisterObserver = synchronized(pendingActivities) {
            val pendingForActivity = pendingActivities.getOrPut(activity) { linkedSetOf() }
            pendingForActivity.add(activityName)
        }
        if (!shouldRegisterObserver) {
            return
        }

        // Retry the start once the activity is resumed; drop the pending entry if it is destroyed first.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                removePending(activity, activityName)
            }

            override fun onResume(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                removePending(activity, activityName)
                startServiceSafely(activity, serviceClass)
            }
        })
    }

    /**
     * Makes one immediate try on a different top activity; if that fails, nothing is deferred and
     * the start is dropped.
     */
    private fun fallbackToTopActivity(activity: Activity, serviceClass: Class<out Service>) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity != activity) {
            startServiceSafely(topActivity, serviceClass)
        }
    }

    private fun startServiceSafely(activity: Activity, serviceClass: Class<out Service>): Boolean {
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }

        // The process must be at least STARTED and a FragmentActivity resumed, because starting a
        // foreground service from the background can throw on newer Android releases.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return false
        }
        if (activity is FragmentActivity && !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return false
        }
        // On API 34 and above a microphone-typed foreground service needs RECORD_AUDIO granted, so
        // without it no start is attempted.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        // Any exception from startForegroundService becomes false.
        return runCatching {
            activity.startForegroundService(Intent(activity, serviceClass))
        }.isSuccess
    }

    /**
     * Removes the activity's entry once its last pending service is gone, so no empty sets stay in
     * the map.
     */
    private fun removePending(activity: Activity, activityName: String) {
        synchronized(pendingActivities) {
            val pendingForActivity = pendingActivities[activity] ?: return
            pendingForActivity.remove(activityName)
            if (pendingForActivity.isEmpty()) {
                pendingActivities.remove(activity)
            }
        }
    }
}
