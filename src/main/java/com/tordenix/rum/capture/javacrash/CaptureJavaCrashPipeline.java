/*
 * Captures uncaught Java exceptions, keeps the latest one in SharedPreferences and reports it as
 * an exception event on a later run. installHandlers records the handlers already present, puts
 * this instance in front of them for all threads and the main thread, then sends any crash saved
 * earlier. On a crash, uncaughtException writes a CrashRecord, passes the throwable on to the
 * earlier handler and removes itself again. The previous-handler fields and the installed flag are
 * shared by install, restore and crash handling, so installHandlers must run before the other two
 * have anything to do.
 */
package com.tordenix.rum.capture.javacrash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.app.SdkOptions.SdkOptionsHolder;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.android.sdk.crash.CallStackInfo;
import com.tordenix.rum.android.sdk.crash.CrashRecord;
import com.tordenix.rum.android.sdk.crash.JavaCrashCaptureService;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.pipeline.CapturePipeline;
import com.tordenix.rum.android.sdk.pipeline.CaptureService;
import com.tordenix.rum.android.sdk.settings.AppConfig2;
import com.tordenix.rum.android.sdk.network.NetworkStateManager;
import com.tordenix.rum.android.sdk.util.AppInfo;
import com.tordenix.rum.android.sdk.session.SessionManager;
import com.tordenix.rum.core.model.network.NetworkData;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;

/**
 * Acts as both the capture pipeline for CallStackInfo payloads and the process-wide uncaught
 * exception handler, so the same instance is installed, invoked by the runtime and later removed.
 */
public class CaptureJavaCrashPipeline extends CapturePipeline<CallStackInfo> implements Thread.UncaughtExceptionHandler {

    public static String logTag = "javaCrash";

    /**
     * Default handler found at first install. Crashes are forwarded to it, and restoreHandlers
     * puts it back.
     */
    public Thread.UncaughtExceptionHandler previousDefaultHandler;

    /**
     * Per-thread handler the main thread had at first install. Main-thread crashes prefer it over
     * the default handler.
     */
    public Thread.UncaughtExceptionHandler previousMainHandler;

    /**
     * Marks a thread that is already inside uncaughtException. crashLock is reentrant, so tryLock
     * alone would let the same thread back in.
     */
    public final ThreadLocal<Boolean> reentryGuard = new ThreadLocal<Boolean>() {
        @Override
        public Boolean initialValue() {
            return false;
        }
    };
    /**
     * Lets one crash be processed at a time. A second thread that fails tryLock skips recording
     * and goes straight to the earlier handler.
     */
    public final Lock crashLock = new ReentrantLock();
    /**
     * Set only after both handlers are replaced. It lets restoreHandlers tell a real install apart
     * from a skipped one.
     */
    public volatile boolean installed = false;
    public final Thread mainThread = Looper.getMainLooper().getThread();

    public CaptureJavaCrashPipeline(SdkOptions options, EventRecorder recorder) {
        super(options, recorder);
    }


    /**
     * Persists instead of sending, because the process may end before any network send could
     * finish.
     */
    @Override
    public void captureCrash(CallStackInfo t){
        saveCrash(t);
    }


    /**
     * Builds the event map and records it. The LinkedHashMap keeps keys in the order they are put,
     * and the message fills both exception.caused_by and exception.message.
     */
    public final void sendCrashRecord(CrashRecord crashRecord) {
        Map<String, Object> exception = new LinkedHashMap<String, Object>() {{
            put("session.id", crashRecord.getSessionId());
            put("timestamp", crashRecord.getTimestamp());
            put("event_type", "exception");
            put("exception.escaped", false);
            put("exception.type", "crash");
            put("exception.subtype", "java");
            put("exception.caused_by", crashRecord.getMessage());
            put("exception.name", crashRecord.getType());
            put("exception.stack", crashRecord.getStacktrace());
            put("exception.thread_id", crashRecord.getThreadId());
            put("thread.name", crashRecord.getThreadName());
            put("view.id", crashRecord.viewId);
            put("view.name", crashRecord.viewName);
            put("user.id", crashRecord.userId);
            put("user.name", crashRecord.userName);
            put("user.tags", crashRecord.userTags);
            put("properties", crashRecord.properties);
            put("exception.message", crashRecord.getMessage());
            put("rum.sampled", true);
        }};


        // Network and foreground keys are added only when the saved record has them, so they are
        // absent rather than null in the event.
        if (crashRecord.netType != null) {
            exception.put("net.model", crashRecord.netType);
        }
        if (crashRecord.netIp != null) {
            exception.put("net.ip", crashRecord.netIp);
        }
        if (crashRecord.inForeground != null) {
            exception.put("app.in_foreground", crashRecord.inForeground);
        }


        EventRecorder.record("JavaCrash", exception, true, true);
    }

    /**
     * Reads the single saved crash, reports it and deletes it. Nothing happens when the context is
     * null or the key is missing or empty.
     */
    public final void sendSavedCrash() {
        Context context = CallStackInfo.getContext();
        if (context == null) {
            Logger2.warn(logTag, "getCrashJSONFile: Context is null");
            return;
        }
        // Store name must match the one saveCrash writes, or saved crashes are never found.
        SharedPreferences sharedPreferences = context.getSharedPreferences(CallStackInfo.getAppIdentifier() + "_rum", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            Logger2.error(logTag, "getCrashJSONFile error SharedPreferences is null");
            return;
        }

        String transcoded = sharedPreferences.getString("localJavaCrash", null);

        if (!TextUtils.isEmpty(transcoded)) {
            try {
                CrashRecord crashRecord = CrashRecord.fromJson(transcoded);
                if (crashRecord != null) {
                    sendCrashRecord(crashRecord);

                    // Removal comes only after sending returns. If parsing throws or fromJson
                    // yields null, the entry stays and a later call tries again.
                    sharedPreferences.edit().remove("localJavaCrash").apply();
                }
            } catch (Exception e) {
                Logger2.error(logTag, "Error parsing javaCrash data: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Snapshots throwable, thread, session, user, network and foreground state into a CrashRecord
     * and serializes it. Only one slot exists, so a new crash overwrites any record not yet sent.
     */
    public final void saveCrash(CallStackInfo t) {
        long timeMS = ClockUtil.now();
        CrashRecord crashRecord = new CrashRecord();
        crashRecord.message = t.getThrowable().getMessage();
        // Each payload element becomes one entry of a JSON array, kept as a string in the record.
        crashRecord.stacktrace = new JSONArray(Arrays.asList(t.getPayload())).toString();
        crashRecord.type = t.getThrowable().getClass().getName();
        crashRecord.threadId = t.getThread().getId();
        crashRecord.threadName = t.getThread().getName();
        crashRecord.timestamp = timeMS;
        crashRecord.sessionId = SessionManager.sessionId;
        crashRecord.viewId = AppConfig2.getAppId();
        crashRecord.viewName = AppConfig2.appName;
        crashRecord.userId = SdkOptionsHolder.getInstance().getUserId();
        crashRecord.userName = SdkOptionsHolder.getInstance().getUserName();
        crashRecord.userTags = SdkOptionsHolder.getInstance().getUserExtraInfoJson();
        crashRecord.properties = SdkOptionsHolder.getInstance().getPropertiesJson();

        NetworkData netData = NetworkStateManager.getNetworkData();
        if (netData != null) {
            crashRecord.netType = netData.getConnectionType();
            crashRecord.netIp = netData.getLocalAddress();
        }

        crashRecord.inForeground = AppInfo.isForeground();

        // Serialization runs before the context check, so with a null context the work is done but
        // nothing is stored.
        String errorInfo = crashRecord.toJson();

        Context context = CallStackInfo.getContext();
        if (context == null) {
            Logger2.warn(logTag, "addCrashJSONFile: Context is null");
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(CallStackInfo.getAppIdentifier() + "_rum", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("localJavaCrash", errorInfo);
            // commit writes to disk before returning, unlike apply, which matters when the process
            // is about to die right after.
            editor.commit();
        } else {
            Logger2.error(logTag, "save local javaCrash failed");
        }
    }

    @Override
    public void flushPendingCrash() {
        sendSavedCrash();
    }


    public void submitCrashRecord(CrashRecord crashRecord) {
        sendCrashRecord(crashRecord);
    }


    /**
     * Last resort when no earlier handler exists: print the trace and, for the main thread only,
     * end the process with status 10. Other threads just return.
     */
    public final void fallbackHandle(Thread t, Throwable e) {
        e.printStackTrace();
        if (t == mainThread) {
            System.exit(10);
        }
    }

    /**
     * Puts back each saved handler only if this instance is still the current one, so a handler
     * installed later keeps its place. Any Throwable is logged, not thrown.
     */
    public final void restoreHandlers() {
        if (!installed) {
            Logger2.debug(logTag, "Handler not installed, nothing to remove");
            return;
        }

        try {

            if (previousDefaultHandler != null) {
                Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
                if (current == this) {

                    Logger2.info(logTag, "Restoring original global handler: " + previousDefaultHandler.getClass().getName());
                    Thread.setDefaultUncaughtExceptionHandler(previousDefaultHandler);
                } else {

                    Logger2.warn(logTag, "Current global handler is not this instance (expected: " + getClass().getName() + ", actual: " + (current != null ? current.getClass().getName() : "null") + "). Another handler may have been installed after us. Not restoring to avoid breaking the chain.");
                }
            } else {

                Logger2.warn(logTag, "Original global handler is null, cannot restore");
            }


            // The main-thread handler is restored apart from the global one, and its failure does
            // not stop the rest of the method.
            if (previousMainHandler != null) {
                try {
                    if (mainThread.getUncaughtExceptionHandler() == this) {
                        Logger2.info(logTag, "Restoring original main thread handler: " + previousMainHandler.getClass().getName());
                        mainThread.setUncaughtExceptionHandler(previousMainHandler);
                    } else {
                        Logger2.warn(logTag, "Current main thread handler is not this instance. Another handler may have been installed. Not restoring.");
                    }
                } catch (Exception e) {
                    Logger2.error(logTag, "Failed to restore main thread handler: " + e.getMessage());
                }
            } else {
                Logger2.debug(logTag, "Original main thread handler is null, nothing to restore");
            }

            // Cleared even when neither handler was put back, so a second call returns early.
            installed = false;
            Logger2.info(logTag, "Handler removal completed");
        } catch (Throwable e) {

            Logger2.error(logTag, "Error during handler removal: " + e.getMessage());
        }
    }

    /**
     * Saves the existing handlers, installs this instance as global and main-thread handler, then
     * sends any crash stored from an earlier run.
     */
    @Override
    public void installHandlers() {

        // The originals are captured only while previousDefaultHandler is null, so a reinstall
        // does not save this instance as its own predecessor. If the global handler was null, the
        // next call reads both again.
        if (previousDefaultHandler == null) {
            previousDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            previousMainHandler = mainThread.getUncaughtExceptionHandler();
        }


        // previousDefaultHandler equals this when an earlier install is still in place, so nothing
        // is changed.
        if (previousDefaultHandler == this) {
            Logger2.warn(logTag, "Already installed as global handler, skipping re-installation");
            return;
        }

        Logger2.info(logTag, "Saved original global handler: " + (previousDefaultHandler != null ? previousDefaultHandler.getClass().getName() : "null"));
        Logger2.info(logTag, "Saved original main thread handler: " + (previousMainHandler != null ? previousMainHandler.getClass().getName() : "null"));


        // Matches by exact class, so a second pipeline instance backs off instead of recording
        // each crash twice.
        if (previousDefaultHandler != null && previousDefaultHandler.getClass() == this.getClass()) {
            Logger2.warn(logTag, "Detected another CaptureJavaCrashPipeline in handler chain. " +
                    "The existing handler will continue to work. Skipping installation to avoid duplicate crash capture.");
            return;
        }


        Thread.setDefaultUncaughtExceptionHandler(this);
        Logger2.info(logTag, "Global UncaughtExceptionHandler set");


        try {
            mainThread.setUncaughtExceptionHandler(this);
            Logger2.info(logTag, "Main thread UncaughtExceptionHandler set");
        } catch (Exception e) {
            Logger2.error(logTag, "Failed to set main thread handler: " + e.getMessage());
        }

        installed = true;

        // flush saved crash
        sendSavedCrash();

    }

    /**
     * Always reports success. restoreHandlers does the work and logs any failure itself.
     */
    @Override
    public boolean stopCapture() {
        Logger2.info(logTag, "Crash capture stopped. Removing handler from exception handler chain.");
        restoreHandlers();
        return true;
    }


    /**
     * Runs on the crashing thread: guard against concurrent and reentrant calls, save a sampled
     * record, forward to the earlier handler, then detach.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        if (!crashLock.tryLock()) {

            // Checking for this avoids calling itself when it was captured as its own predecessor.
            if (previousDefaultHandler != null && previousDefaultHandler != this) {
                previousDefaultHandler.uncaughtException(thread, throwable);
            } else {

                fallbackHandle(thread, throwable);
            }
            return;
        }

        try {

            // True only when this thread re-entered while already handling, for example when a
            // forwarded handler throws into this one again.
            if (reentryGuard.get()) {

                fallbackHandle(thread, throwable);
                return;
            }

            reentryGuard.set(true);

            try {

                // A crash is saved only when the pipeline is enabled and the Java crash service
                // exists and agrees to sample it.
                boolean shouldSample = enabled();
                Logger2.debug(logTag, "enabled : " + shouldSample);

                // Without a capture service the event is not sampled
                if (shouldSample) {
                    CaptureService service = JavaCrashCaptureService.instance;
                    if (service == null || !service.shouldSampleEvent()) {
                        shouldSample = false;
                    }
                }

                if (shouldSample) {
                    try {
                        // Failures while saving are caught so that forwarding below still happens.
                        saveCrash(new CallStackInfo(thread, throwable));
                    } catch (Throwable e) {
                        e.getMessage();
                    }
                }


                try {
                    // Hand the crash on to the handler installed before this one
                    if (thread == mainThread) {

                        // Main-thread order: earlier main-thread handler, then earlier default,
                        // then fallback. For example, with no main-thread handler but a saved
                        // default X, X receives the crash.
                        if (previousMainHandler != null && previousMainHandler != this) {
                            previousMainHandler.uncaughtException(thread, throwable);
                        } else {

                            if (previousDefaultHandler != null && previousDefaultHandler != this) {
                                previousDefaultHandler.uncaughtException(thread, throwable);
                            } else {

                                fallbackHandle(thread, throwable);
                            }
                        }
                    } else {

                        if (previousDefaultHandler != null && previousDefaultHandler != this) {
                            previousDefaultHandler.uncaughtException(thread, throwable);
                        } else {

                            fallbackHandle(thread, throwable);
                        }
                    }

                    // Detaches after forwarding, in case the process keeps running after the
                    // earlier handler returns.
                    try {
                        restoreHandlers();
                    } catch (Throwable e) {
                        e.getMessage();
                    }
                } catch (Throwable e) {
                    e.getMessage();
                    fallbackHandle(thread, throwable);
                }

            } finally {

                // remove rather than set(false), so the thread-local entry does not stay on a
                // thread that lives on.
                reentryGuard.remove();
            }
        } finally {

            // Unlock is reached only on the path where tryLock succeeded, which releases the one
            // hold taken above.
            try {
                crashLock.unlock();
            } catch (IllegalMonitorStateException e) {
                new StringBuilder("Failed to unlock crash lock: ").append(e.getMessage());
            }
        }
    }
}
