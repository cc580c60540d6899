/*
 * Detects ANRs in two ways: through a native SIGQUIT handler that calls onSigQuitReceived, and
 * through a watchdog that compares a main-thread heartbeat against a 5-second threshold. Install
 * loads the native library and registers the handler. It then seeds and starts a heartbeat that
 * the main looper re-posts every second and schedules the watchdog every 2 seconds on a
 * single-thread executor. Last, it replays any ANR saved in shared preferences. When the heartbeat
 * is stale, the system's error-state list is checked for this process. collectAnr gathers threads,
 * CPU, memory, user and network data and sampling decisions into an AnrInfo for AnrPipeline.
 * reportAnr turns a saved AnrInfo into an event.
 */
package com.tordenix.rum.capture.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.agent.AgentContext;
import com.tordenix.rum.android.sdk.anr.AnrInfo;
import com.tordenix.rum.android.sdk.anr.AnrPipeline;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.network.NetworkStateManager;
import com.tordenix.rum.android.sdk.session.SessionManager;
import com.tordenix.rum.android.sdk.settings.AppConfig2;
import com.tordenix.rum.android.sdk.text.TextBuilder;
import com.tordenix.rum.android.sdk.thread.ThreadCollector;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.android.sdk.util.AppInfo;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;
import com.tordenix.rum.core.model.network.NetworkData;
import com.tordenix.rum.core.model.thread.ThreadBean;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class CaptureANRService extends CaptureService {
    public static final String TAG = "CaptureANRService";
    /**
     * The period of the watchdog's checkHeartbeat runs.
     */
    public static final long HEARTBEAT_INTERVAL_MS = 2000;
    /**
     * Heartbeat age in milliseconds above which the main thread counts as stalled.
     */
    public static final long ANR_THRESHOLD_MS = 5000;

    /**
     * Set by each constructor and read by the static native callback. clearInstance makes later
     * signals be ignored.
     */
    public static CaptureANRService instance;
    /**
     * loadNativeLibrary goes through this. setLibraryLoader replaces it, and resetLibraryLoader
     * restores System.loadLibrary.
     */
    public static LibraryLoader libraryLoader = new SystemLibraryLoader();
    /**
     * Static, so a successful load is shared by every instance and is not repeated.
     */
    public static volatile boolean nativeLibraryLoaded = false;

    // 加載 Native 函數：註冊 SIGQUIT 訊號處理器
    private static native boolean registerSigQuitHandler();

    public interface LibraryLoader {
        void loadLibrary(String name) throws UnsatisfiedLinkError;
    }

    public static class SystemLibraryLoader implements LibraryLoader {
        @Override
        public void loadLibrary(String name) throws UnsatisfiedLinkError {
            System.loadLibrary(name);
        }
    }

    public static void setLibraryLoader(LibraryLoader loader) {
        libraryLoader = loader;
    }

    public static CaptureANRService create(SdkOptions options, EventRecorder recorder) {
        return new CaptureANRService(options, recorder);
    }

    public final Context context;
    public final Handler mainHandler;
    /**
     * Not final because onInstall creates a new executor when an earlier uninstall has shut this
     * one down.
     */
    public ScheduledExecutorService executor;
    /**
     * Set when the watchdog first sees a stale heartbeat and cleared once the heartbeat is fresh
     * again, so one stall leads to one checkForAnr call.
     */
    public final AtomicBoolean anrPending = new AtomicBoolean(false);
    /**
     * The SystemClock.elapsedRealtime value, in milliseconds, of the last main-thread heartbeat.
     */
    public final AtomicLong lastHeartbeatMs = new AtomicLong(0);

    public volatile boolean installed = false;

    public CaptureANRService(SdkOptions options, EventRecorder recorder) {
        super(options, recorder, new AnrPipeline(options, recorder));
        this.context = options.getContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newScheduledThreadPool(1);
        // The native callback reaches the service only through this static field, so the most
        // recently built instance receives the signals.
        instance = this;
    }

    public static CaptureANRService getInstance() {
        return instance;
    }

    /**
     * 加载 Native 库
     * @return true 如果加载成功或已经加载，false 如果加载失败
     */
    public static boolean loadNativeLibrary() {
        if (nativeLibraryLoaded) {
            return true;
        }
        try {
            // Catching Throwable also covers UnsatisfiedLinkError. A failure leaves the flag
            // false, so a later install tries the load again.
            libraryLoader.loadLibrary("anrmonitor");
            nativeLibraryLoaded = true;
            return true;
        } catch (Throwable e) {
            Logger2.error(TAG, "loadLibrary anrmonitor error: " + e.getMessage());
            nativeLibraryLoaded = false;
            return false;
        }
    }

    @Override
    public String captureName() {
        return "anr";
    }

    @Override
    public String captureType() {
        return "anr";
    }

    public static void clearInstance() {
        instance = null;
    }

    public static void resetNativeLoaded() {
        nativeLibraryLoaded = false;
    }

    public static void resetLibraryLoader() {
        libraryLoader = new SystemLibraryLoader();
    }

    @Override
    public boolean isInstalled(AgentContext context) {
        return installed;
    }

    @Override
    public void onInstall(AgentContext context) {
        Logger2.debug(TAG, "start install");
        // Stays false unless every step below succeeds, so a degraded install reports as not
        // installed.
        installed = false;

        if (!loadNativeLibrary()) {
            Logger2.warn(TAG, "ANR native library unavailable, ANR capture degraded");
            return;
        }

        try {
            // If registration fails, no heartbeat or watchdog is started.
            if (!registerSigQuitHandler()) {
                Logger2.warn(TAG, "registerSigQuitHandler failed, ANR capture degraded");
                return;
            }

            // The heartbeat is seeded first because with 0 the first check would measure the whole
            // time since boot. That would almost surely exceed 5000 ms and start a false ANR
            // check.
            lastHeartbeatMs.set(SystemClock.elapsedRealtime());

            // 启动主线程心跳
            startHeartbeat();

            // 启动 Watchdog
            if (executor == null || executor.isShutdown()) {
                // A shut-down executor rejects new tasks, so scheduleWatchdog needs a fresh one
                // after a reinstall.
                executor = Executors.newScheduledThreadPool(1);
            }
            scheduleWatchdog();

            // 加载本地持久化的 ANR 数据
            loadLocalAnr();
            installed = true;
        } catch (Throwable throwable) {
            installed = false;
            // Rolls back a partial install: this removes the heartbeat runnable from the main
            // handler, and the shutdown stops the watchdog.
            mainHandler.removeCallbacksAndMessages(null);
            if (executor != null) {
                executor.shutdown();
            }
            Logger2.warn(TAG, "ANR install degraded: %s", throwable.getMessage());
            return;
        }

        Logger2.debug(TAG, "end install");
    }

    @Override
    public void onUninstall(AgentContext context) {
        Logger2.debug(TAG, "start uninstall");
        installed = false;
        mainHandler.removeCallbacksAndMessages(null);
        if (executor != null) {
            executor.shutdown();
        }
        Logger2.debug(TAG, "end uninstall");
    }

    /** 主线程心跳，每 1 秒更新一次时间戳 */
    public final void startHeartbeat() {
        // An anonymous Runnable is used so that this refers to the runnable itself when it
        // re-posts. The 1 s period stays well under the 5 s threshold while the main thread is
        // responsive.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                lastHeartbeatMs.set(SystemClock.elapsedRealtime());
                // The heartbeat re-posts itself until uninstall removes it. A blocked main thread stops these
                // updates, and that gap is what checkHeartbeat measures.
                mainHandler.postDelayed(this, 1000L);
            }
        });
    }

    /** Watchdog：检测心跳间隔，超 5 秒触发检测 */
    public final void scheduleWatchdog() {
        // The first check runs 2 s after scheduling, and each later check runs 2 s after the
        // previous one ends. A stall starting at heartbeat time T is therefore seen around T+5 s
        // to T+7 s.
        executor.scheduleWithFixedDelay(this::checkHeartbeat,
                HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * SIGQUIT 信號處理回調
     * 當 Native 層捕獲到 SIGQUIT 信號時調用此回調
     */
    public static void onSigQuitReceived() {
        Logger2.info(TAG, "SIGQUIT signal received");
        // Reads the static field once into a local, so a concurrent clearInstance cannot null it
        // between the check and the call.
        CaptureANRService service = instance;
        if (service != null) {
            service.collectAnr();
        }
    }

    /**
     * 檢查 ProcessErrorStateInfo 中是否有 ANR 信息
     * 當 Watchdog 檢測到主線程長時間卡頓時調用此方法
     */
    public void checkForAnr() {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.ProcessErrorStateInfo> errorStates = activityManager.getProcessesInErrorState();

            // A null list means no process is in an error state. If the system has not flagged
            // this process yet, nothing is collected, and anrPending blocks another check until
            // the heartbeat recovers.
            if (errorStates == null) return;

            for (ActivityManager.ProcessErrorStateInfo state : errorStates) {
                // Only an entry for this pid with the NOT_RESPONDING condition counts, and the
                // loop stops after the first match.
                if (state.pid == Process.myPid() && state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    Logger2.error(TAG, "ANR detected in process: " + state.processName);
                    collectAnr();
                    return;
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "Error checking ANR status", e);
        }
    }

    /**
     * 收集 ANR 信息並交由 pipeline 處理
     * 包括線程堆棧、CPU 信息、內存信息及其他 ANR 信息
     */
    public final void collectAnr() {
        // Runs on whichever thread calls it: the watchdog executor or the native callback's
        // caller, never the stalled main thread's handler.
        AnrInfo anrInfo = new AnrInfo();
        anrInfo.timestamp = ClockUtil.now();
        anrInfo.processName = context.getPackageName();
        anrInfo.pid = Process.myPid();

        try {
            fillThreadDump(anrInfo);

            anrInfo.cpuInfo = readCpuInfo();
            anrInfo.memoryInfo = buildMemoryInfo();

            // 填充基础属性和采样状态
            anrInfo.sessionId = SessionManager.sessionId;
            // The view fields are filled with the app id and app name, not with data from the
            // current activity.
            anrInfo.viewId = AppConfig2.getAppId();
            anrInfo.viewName = AppConfig2.appName;
            anrInfo.userId = SdkOptions.SdkOptionsHolder.getInstance().getUserId();
            anrInfo.userName = SdkOptions.SdkOptionsHolder.getInstance().getUserName();
            anrInfo.userTags = SdkOptions.SdkOptionsHolder.getInstance().getUserExtraInfoJson();
            anrInfo.properties = SdkOptions.SdkOptionsHolder.getInstance().getPropertiesJson();
            NetworkData networkData = NetworkStateManager.getNetworkData();
            if (networkData != null) {
                anrInfo.netType = networkData.getConnectionType();
                anrInfo.netIp = networkData.getLocalAddress();
            }
            anrInfo.inForeground = AppInfo.isForeground();

            // 缓存采样决策到 AnrInfo
            anrInfo.viewSampled = AppConfig2.enabled;
            // With no config the rate defaults to 100. Both sampling decisions are stored now, so
            // reportAnr later applies the decisions made at ANR time and not later settings.
            double samplePercent = config != null ? config.getSampleRate() : 100.0;
            anrInfo.moduleSampled = ConfigJsonBuilder.isSampled(samplePercent);
            Logger2.verbose(TAG, "ANR collected: viewSampled=%b, moduleSampled=%b (rate=%.2f)",
                    anrInfo.viewSampled, anrInfo.moduleSampled, samplePercent);

            ((AnrPipeline) pipeline).dispatch(anrInfo);

        } catch (Exception e) {
            // Any exception in a step drops this ANR after logging, and nothing reaches the
            // pipeline.
            Logger2.error(TAG, "Error collecting ANR information", e);
        }
    }

    /**
     * 加载本地持久化的 ANR 数据并上报
     */
    public final void loadLocalAnr() {
        Context appContext = options.getContext();
        if (appContext == null) {
            Logger2.warn(TAG, "getAnrJSONFile: Context is null");
            return;
        }
        // Same apiKey + "_rum" preference file that CaptureActivityLifecycleService writes the
        // foreground flag to.
        SharedPreferences prefs = appContext.getSharedPreferences(options.getApiKey() + "_rum", Context.MODE_PRIVATE);
        if (prefs == null) {
            Logger2.error(TAG, "getAnrJSONFile error SharedPreferences is null");
            return;
        }
        String localAnr = prefs.getString("localAnr", null);
        if (!TextUtils.isEmpty(localAnr)) {
            try {
                AnrInfo anrInfo = AnrInfo.fromJson(localAnr);
                if (anrInfo != null) {
                    reportAnr(anrInfo);
                    // Removed only after a non-null parse, including when sampling makes reportAnr
                    // skip it. A parse exception or a null result keeps the entry for the next
                    // install.
                    prefs.edit().remove("localAnr").apply();
                }
            } catch (Exception e) {
                Logger2.error(TAG, "Error parsing ANR data: " + e.getMessage(), e);
            }
        }
    }

    /**
     * 读取 CPU 信息
     * @return CPU 信息字符串，如果读取失败则返回空字符串
     */
    public final String readCpuInfo() {
        StringBuilder cpuInfo = new StringBuilder();
        try {
            // Reads the whole file line by line. On an IOException it returns whatever was read so
            // far, which may be an empty string.
            java.io.BufferedReader reader = new java.io.BufferedReader(
                    new java.io.FileReader("/proc/cpuinfo")
            );
            String line;
            while ((line = reader.readLine()) != null) {
                cpuInfo.append(line).append("\n");
            }
            reader.close();
        } catch (IOException e) {
            Logger2.error(TAG, "Error reading CPU info", e);
        }
        return cpuInfo.toString();
    }

    public ScheduledExecutorService getExecutor() { return executor; }
    public AtomicBoolean getAnrPending() { return anrPending; }
    public android.os.Handler getMainHandler() { return mainHandler; }
    public AtomicLong getLastHeartbeat() { return lastHeartbeatMs; }

    /** 检查主线程心跳是否超时 */
    public final void checkHeartbeat() {
        // With a last heartbeat at 10000 and now at 15500, elapsed is 5500, so the first stale
        // check sets pending and calls checkForAnr. A check at 17500 is skipped, and a check after
        // the heartbeat recovers clears pending.
        long elapsed = SystemClock.elapsedRealtime() - lastHeartbeatMs.get();
        if (elapsed > ANR_THRESHOLD_MS) {
            if (!anrPending.get()) {
                anrPending.set(true);
                checkForAnr();
            }
        } else {
            anrPending.set(false);
        }
    }

    /**
     * 构建内存信息字符串
     * @return 内存信息字符串
     */
    public final String buildMemoryInfo() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        // Fills the structure for the calling process, and the totals below are in kilobytes.
        Debug.getMemoryInfo(memoryInfo);

        StringBuilder memInfo = new StringBuilder();
        memInfo.append("Total PSS: ").append(memoryInfo.getTotalPss()).append("KB\n");
        memInfo.append("Total Private Dirty: ").append(memoryInfo.getTotalPrivateDirty()).append("KB\n");
        memInfo.append("Total Shared Dirty: ").append(memoryInfo.getTotalSharedDirty()).append("KB\n");

        return memInfo.toString();
    }

    public final void fillThreadDump(AnrInfo anrInfo) {
        ThreadBean[] threadBeans = ThreadCollector.dumpThreads(Thread.currentThread());
        anrInfo.threadDump  = ThreadCollector.toStackString(threadBeans);

        // The message names the first dumped thread. An empty dump leaves the message unset.
        if (threadBeans.length > 0) {
            anrInfo.message = TextBuilder.create("sleeping on ")
                    .append(ThreadCollector.toThreadString(threadBeans[0]))
                    .toString();
        }
    }

    public final void reportAnr(AnrInfo anrInfo) {
        // Both flags come from collection time, either set in collectAnr or restored by
        // AnrInfo.fromJson.
        if (!anrInfo.viewSampled) {
            Logger2.verbose(TAG, "ANR: View not sampled at ANR time, skip");
            return;
        }
        if (!anrInfo.moduleSampled) {
            Logger2.verbose(TAG, "ANR: Module not sampled at ANR time, skip");
            return;
        }

        Logger2.verbose(TAG, "ANR: viewSampled=true, moduleSampled=true (both cached from ANR time), will report");

        // A LinkedHashMap keeps the keys in insertion order. The network and foreground keys are
        // added only when their values are non-null, and rum.sampled is always true because both
        // sampling checks have passed at this point.
        Map<String, Object> extras = new LinkedHashMap<String, Object>() {
            {
                put("session.id", anrInfo.getSessionId());
                put("timestamp", anrInfo.getTimestamp());
                put("event_type", "exception");
                put("exception.type", "anr");
                put("exception.caused_by", anrInfo.getMessage());
                put("exception.name", anrInfo.getName());
                put("exception.stack", anrInfo.getThreadDump());
                put("exception.snapshots", anrInfo.getSnapshots());
                put("view.id", anrInfo.viewId);
                put("view.name", anrInfo.viewName);
                put("user.id", anrInfo.userId);
                put("user.name", anrInfo.userName);
                put("user.tags", anrInfo.userTags);
                put("properties",anrInfo.properties);
                put("exception.message",anrInfo.getMessage());
                put("rum.sampled", true);
                if (anrInfo.netType != null) put("net.model", anrInfo.netType);
                if (anrInfo.netIp != null) put("net.ip", anrInfo.netIp);
                if (anrInfo.inForeground != null) put("app.in_foreground", anrInfo.inForeground);
            }
        };

        EventRecorder.record("ANR", extras, true, true);
    }
}
