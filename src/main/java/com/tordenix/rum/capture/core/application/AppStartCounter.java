/*
 * Keeps app start timings in one process-wide instance and turns them into "app.start" events. A
 * cold start value stored by recordColdStart is reported by uploadColdStart only once a code start
 * time has also been marked, and it is cleared after sending so it goes out once. Hot starts are
 * reported straight from the arguments. Both paths pass the duration to reportApplicationEvent,
 * which adds the current session id and hands the map to EventRecorder.
 */
package com.tordenix.rum.capture.core.application;

import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.session.SessionManager;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.android.sdk.event.EventRecorder;

import java.util.AbstractMap;
import java.util.HashMap;

public class AppStartCounter {

    public static final String TAG = "AppStartCounter";
    /**
     * Zero means no cold start is pending; uploadColdStart treats zero or below as nothing to
     * send.
     */
    public long coldStartTime = 0;
    /**
     * Must be above zero for a cold start to be reported; resetCodeStartTime puts it back to zero.
     */
    public long codeStartTime = 0;

    // 记录冷启动时间
    public void recordColdStart(long coldStartInMicrosTime) {
        this.coldStartTime = coldStartInMicrosTime;
        Logger2.debug(TAG, "coldStart: %d", coldStartInMicrosTime);
    }

    public static AppStartCounter getInstance() {
        return InstanceHolder.getInstance();
    }

    public void uploadColdStart() {
        // 没有上报过，且ColdStart有效
        if (coldStartTime > 0 && codeStartTime > 0) {
            Logger2.debug(TAG, "coldStartUpload: %d", coldStartTime);
            // Integer division by one thousand twice, so 2,750,000 becomes 2 and anything under
            // 1,000,000 becomes 0.
            reportApplicationEvent("cold_launch", coldStartTime / 1000 / 1000, null);
            // 防止下一个事件调用
            coldStartTime = 0;
        }
    }

    public void uploadHotStart(long hotStartInMicrosTime, long codeStartTime) {
        // Checks its own codeStartTime argument, which hides the field, so a hot start does not
        // depend on markCodeStartTime.
        if (hotStartInMicrosTime > 0 && codeStartTime > 0) {
            Logger2.debug(TAG, "hotStartUpload: %d", hotStartInMicrosTime);
            reportApplicationEvent("hot_launch", hotStartInMicrosTime / 1000 / 1000, null);
        }
    }

    public static class InstanceHolder {
        /**
         * Created once, when the holder class is first initialized through getInstance.
         */
        public static final AppStartCounter INSTANCE = new AppStartCounter();

        public static AppStartCounter getInstance() {
            return INSTANCE;
        }
    }

    private AppStartCounter() {
    }

    public void reportApplicationEvent(String state, Long duration, Boolean rumSampled) {
        String sessionId = SessionManager.sessionId;
        final AbstractMap<String, Object> properties = new HashMap<String, Object>() {};
        properties.put("timestamp", ClockUtil.now());
        properties.put("session.id", sessionId);
        properties.put("event_type", "application");
        properties.put("application.state", state);
        properties.put("application.duration", duration);
        properties.put("rum.sampled", true);
        EventRecorder.record("app.start", properties);
    }

    public void markCodeStartTime(long codeStartTime) {
        this.codeStartTime = codeStartTime;
        Logger2.debug(TAG, "markCodeStartTimeLine");
    }

    public long getCodeStartTime() {
        return codeStartTime;
    }

    public void markCodeStartNow() {
        markCodeStartTime(ConfigJsonBuilder.currentTime());
    }

    public void resetCodeStartTime() {
        codeStartTime = 0;
        Logger2.debug(TAG, "resetCodeStartTimeline");
    }
}
