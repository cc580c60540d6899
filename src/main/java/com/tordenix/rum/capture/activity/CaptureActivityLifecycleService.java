/*
 * Tracks activities through the application's lifecycle callbacks and turns them into view and
 * foreground-state events. onInstall registers the service with the Application from the SDK
 * options, and only an Application context allows this. Create, start, resume, stop and
 * post-destroy callbacks are passed on to ViewTracker, keyed by a view id built from the
 * activity's class name and identity hash. A resume posts a deferred view event that the matching
 * pause either cancels and sends at once or lets run. A static started-activity count drives the
 * background/foreground transitions, the preference flag and the reset of session and config after
 * a long background.
 */
package com.tordenix.rum.capture.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.agent.AgentContext;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.session.SessionManager;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.android.sdk.util.AppInfo;
import com.tordenix.rum.android.sdk.view.ViewMonitor;
import com.tordenix.rum.android.sdk.view.ViewTracker;
import com.tordenix.rum.config.ConfigManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Activity 页面感知
 */
public class CaptureActivityLifecycleService extends CaptureService implements Application.ActivityLifecycleCallbacks {

    public final String logTag = "ActivityLifecycleIntegration";
    public final Application application;
    public final boolean hasApplicationContext;
    public final ViewTracker viewTracker = new ViewTracker();
    /**
     * Keyed by view id, it holds the runnable posted in onActivityResumed until that runnable runs
     * or onActivityPaused takes it out, so each entry yields at most one view event.
     */
    private final Map<String, Runnable> pendingOpens = new HashMap<>();
    /**
     * Set only after registerActivityLifecycleCallbacks succeeds, and cleared on uninstall or on a
     * failed install.
     */
    public volatile boolean installed = false;
    public boolean ready;

    public static CaptureActivityLifecycleService instance;

    /**
     * 上报页面事件
     * @param viewId 页面ID
     * @param viewName 页面名称
     */
    public static void trackEvent(String viewId, String viewName) {
        // Every event sent from here carries the fixed type "activity".
        ViewMonitor.Holder.INSTANCE.trackEvent(viewId, "activity", viewName);
    }


    /**
     * Counts the activities between onActivityStarted and onActivityStopped. A change to 1 marks
     * the return to foreground, and a change to 0 marks the move to background.
     */
    public static AtomicInteger foregroundCount = new AtomicInteger(0);

    /**
     * Lets onActivityStopped decrement only for activities that this service saw start, so stops
     * for activities started before registration leave the count alone.
     */
    public static List<Activity> startedActivities = new LinkedList<>();

    /**
     * Holds the ClockUtil.nanoTime value of the last move to background. Zero means the process
     * has not gone to background yet, and then no session reset happens.
     */
    public static long lastBackgroundTime = 0L;

    public CaptureActivityLifecycleService(SdkOptions options, EventRecorder recorder) {
        super(options, recorder, new CaptureActivityLifecyclePipeline(options, recorder));
        Context context = options.getContext();
        // Capture needs an Application to register on. Any other context leaves application null,
        // so onInstall returns early.
        if (context instanceof Application) {
            this.application = (Application) context;
            this.hasApplicationContext = true;
            return;
        }

        this.application = null;
        this.hasApplicationContext = false;
        Logger2.warn(logTag, "Context is not Application, activity lifecycle capture disabled");
    }

    public static CaptureActivityLifecycleService newInstance(SdkOptions options, EventRecorder recorder) {
        return new CaptureActivityLifecycleService(options, recorder);
    }

    /**
     * 持久化前后台状态到 SharedPreferences
     */
    public final void persistForegroundState(boolean isForeground) {
        try {
            // The preference file is named from the API key plus "_rum", which is the same file
            // CaptureANRService reads. apply() writes in the background, and any Throwable is
            // logged and swallowed so the lifecycle callback goes on.
            String apiKey = SdkOptions.SdkOptionsHolder.getInstance().getApiKey();
            SharedPreferences prefs = SdkOptions.SdkOptionsHolder.getInstance().getContext()
                    .getSharedPreferences(apiKey + "_rum", Context.MODE_PRIVATE);
            if (prefs != null) {
                prefs.edit().putBoolean("app.in_foreground", isForeground).apply();
            }
        } catch (Throwable t) {
            Logger2.warn(logTag, "Error persisting foreground state: %s", t.getMessage());
        }
    }

    @Override
    public String captureName() {
        return "activity";
    }

    @Override
    public String captureType() {
        return "view";
    }

    public final String getActivityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public static String buildViewId(String activityName, Activity activity) {
        // For example "MainActivity_activity_12345678". The same activity instance yields the same
        // id in every callback, which lets onActivityPaused find the entry that onActivityResumed
        // stored.
        return activityName + "_activity_" + System.identityHashCode(activity);
    }


    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        String activityName = getActivityName(activity);
        String viewId = buildViewId(activityName, activity);
        viewTracker.onPreCreated(activity, viewId);
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        String activityName = getActivityName(activity);
        String viewId = buildViewId(activityName, activity);
        viewTracker.onPostCreated(activity, viewId);
    }

    /**
     * 在 android <10 无法准确测量 onCreate 耗时，记为 0
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // On older platforms the pre- and post-create callbacks are not delivered, so the create
        // time is recorded as zero here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String activityName = getActivityName(activity);
            String viewId = buildViewId(activityName, activity);
            viewTracker.recordCreateTime(viewId, 0L);
            Logger2.warn(logTag, "API < 29, cannot accurately measure onCreate time for: " + activityName);
        }
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
    }


    @Override
    public void onActivityStarted(Activity activity) {
        viewTracker.onStarting();
        startedActivities.add(activity);
        foregroundCount.incrementAndGet();
        Logger2.verbose(logTag,"[onActivityStarted] foregroundCount = " + foregroundCount);
        // Runs only when this start moved the count from 0 to 1.
        if(foregroundCount.get() == 1) {
            AppInfo.setForeground(true);
            // 持久化到 SharedPreferences
            persistForegroundState(true);
            // 后台超过 60 秒后回到前台，重置会话和配置
            if (lastBackgroundTime > 0 && (ClockUtil.nanoTime() - lastBackgroundTime) > 60_000_000_000L) {
                Logger2.info(logTag,"[CaptureActivityLifecycleService] config reset");
                SessionManager.updateSessionId();
                ConfigManager.getInstance().updateConfig();
            }
            ViewMonitor.Holder.INSTANCE.onAppStateChanged("foreground");
        }
        viewTracker.onStarted(activity);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        String activityName = getActivityName(activity);
        String viewId = buildViewId(activityName, activity);
        // Posting to the decor view sends the view event on a later main-loop pass, after the
        // resume callbacks have returned, unless the activity pauses first and sends it there.
        Runnable open = () -> {
            // A null result means onActivityPaused already sent the event, so the runnable does
            // nothing and no duplicate is sent.
            if (pendingOpens.remove(viewId) != null) {
                trackEvent(viewId, activityName);
            }
        };
        // Stored before posting so the runnable always finds its entry. A second resume of the
        // same instance replaces the entry, and only one of the two runnables then reports.
        pendingOpens.put(viewId, open);
        activity.getWindow().getDecorView().post(open);

        viewTracker.onResumed(activity);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName = getActivityName(activity);
        String viewId = buildViewId(activityName, activity);
        Logger2.verbose(logTag, "close view: %s ",viewId);
        // If the posted runnable has not run yet, it is cancelled and the view event is sent now,
        // so the open always comes before closeView.
        Runnable pendingOpen = pendingOpens.remove(viewId);
        if (pendingOpen != null) {
            activity.getWindow().getDecorView().removeCallbacks(pendingOpen);
            trackEvent(viewId, activityName);
        }
        // Called on every pause, even when no pending open was found.
        ViewMonitor.Holder.INSTANCE.closeView(viewId);
    }


    @Override
    public void onActivityStopped(Activity activity) {
        boolean removed = false;
        // Only activities recorded in onActivityStarted change the count, which keeps the count
        // from going below zero.
        if(startedActivities.contains(activity)){
            removed = true;
            startedActivities.remove(activity);
            foregroundCount.decrementAndGet();
        }
        Logger2.verbose(logTag,"[onActivityStopped] foregroundCount = "+ foregroundCount);
        if(foregroundCount.get() == 0){

            AppInfo.setForeground(false);
            // 持久化到 SharedPreferences
            persistForegroundState(false);
            // Stored for the 60-second check in onActivityStarted.
            lastBackgroundTime = ClockUtil.nanoTime();
            ViewMonitor.Holder.INSTANCE.onAppStateChanged("background");
        }

        if(removed){
            viewTracker.onStopped();
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        viewTracker.onPostDestroyed(activity);
    }

    @Override
    public void onInstall(AgentContext context) {
        Logger2.debug(logTag, "[CaptureActivityLifecycleService] start install");
        // Cleared first so that installed becomes true only after a successful registration.
        this.installed = false;
        if (!this.hasApplicationContext || this.application == null) {
            Logger2.warn(logTag, "[CaptureActivityLifecycleService] skip install because application context is invalid");
            return;
        }
        try {
            this.application.registerActivityLifecycleCallbacks(this);
            this.installed = true;
        } catch (Throwable throwable) {
            this.installed = false;
            Logger2.warn(logTag, "registerActivityLifecycleCallbacks failed: %s", throwable.getMessage());
            return;
        }
        Logger2.debug(logTag, "[CaptureActivityLifecycleService] end install");
    }

    @Override
    public void onUninstall(AgentContext context) {
        Logger2.debug(logTag, "[CaptureActivityLifecycleService] start uninstall");
        if (!this.hasApplicationContext || this.application == null) {
            this.installed = false;
            Logger2.warn(logTag, "[CaptureActivityLifecycleService] skip uninstall because application context is invalid");
            return;
        }
        try {
            if (this.installed) {
                // Unregisters only if the install succeeded, and the finally block clears the flag
                // even when unregistering throws.
                this.application.unregisterActivityLifecycleCallbacks(this);
            }
        } catch (Throwable throwable) {
            Logger2.warn(logTag, "unregisterActivityLifecycleCallbacks failed: %s", throwable.getMessage());
        } finally {
            this.installed = false;
        }
        Logger2.debug(logTag, "[CaptureActivityLifecycleService] end uninstall");
    }

    @Override
    public boolean isInstalled(AgentContext context) {
        return installed;
    }
}
