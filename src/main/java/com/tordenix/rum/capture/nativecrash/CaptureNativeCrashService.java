/*
 * Installs native crash capture and replays crashes left by earlier runs as exception events.
 * onInstall queues work on a single-thread executor. That work creates a crash directory under the
 * app's files directory, initializes the native handler through the CrashStore, reports and
 * deletes any leftover dumps, and then saves a fresh module sampling flag. Reporting is gated by
 * sampling flags kept in the "<apiKey>_rum" SharedPreferences. The default CrashStore delegates
 * every dump operation to BreakpadInit, and setStore can replace it.
 */
package com.tordenix.rum.capture.nativecrash;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.config.AgentContext;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;

import java.io.File;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import unnamed.DispatchRunnable5;
import unnamed.NativeCrashHandler;
import unnamed.ThreadFactoryDispatcher;

public class CaptureNativeCrashService extends CaptureService {
    public static final String TAG = "CaptureNativeCrashService";

    /**
     * Reads dumps into NativeCrashInfo objects, deletes dump files, and installs the native
     * handler for a directory.
     */
    public interface CrashStore {
        List<NativeCrashInfo> readCrashInfos(String crashDirPath);
        boolean deleteCrashFiles(String crashDirPath);
        void initCrashHandler(String crashDirPath);
    }

    public static CaptureNativeCrashService create(SdkOptions options, EventRecorder recorder) {
        return new CaptureNativeCrashService(options, recorder);
    }

    public ExecutorService executor =
        Executors.newSingleThreadExecutor(new ThreadFactoryDispatcher((byte) 2));

    public final Context context;

    public CrashStore store = DEFAULT_STORE;

    public static final CrashStore DEFAULT_STORE = new CrashStore() {
        @Override
        public List<NativeCrashInfo> readCrashInfos(String crashDirPath) {
            return BreakpadInit.readCrashDumps(crashDirPath);
        }

        @Override
        public boolean deleteCrashFiles(String crashDirPath) {
            return BreakpadInit.deleteDumpFiles(crashDirPath);
        }

        @Override
        public void initCrashHandler(String crashDirPath) {
            BreakpadInit.initialize(crashDirPath);
        }
    };

    /**
     * A null store restores DEFAULT_STORE.
     */
    public void setStore(CrashStore store) {
        this.store = store == null ? DEFAULT_STORE : store;
    }

    /**
     * A null executor is ignored. Replacing the executor does not move a task that is already
     * queued on the old one.
     */
    public void setExecutor(ExecutorService executor) {
        if (executor != null) {
            this.executor = executor;
        }
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public String captureName() {
        return "native_crash";
    }

    @Override
    public String captureType() {
        return "crash";
    }

    public CaptureNativeCrashService(SdkOptions options, EventRecorder eventRecorder) {
        super(options, eventRecorder);
        context = options.getContext();
    }

    @Override
    public void onCaptureConfigChanged(final AgentContext agentContext) {
        super.onCaptureConfigChanged(agentContext);

        saveModuleSampling(agentContext);
    }

    /**
     * Persists module-level sampling decision to SharedPreferences.
     *
     * @param agentContext The agent context containing sample rate configuration
     */
    public final void saveModuleSampling(final AgentContext agentContext) {
        try {
            // A null context falls back to a rate of 100.0; the flag itself comes from
            // ConfigJsonBuilder.shouldSample for that rate.
            double sampleRate = (agentContext != null) ? agentContext.getSampleRate() : 100.0;
            boolean moduleSampled = ConfigJsonBuilder.shouldSample(sampleRate);

            String apiKey = options.getApiKey();
            // Mode 0 is Context.MODE_PRIVATE, and apply() writes asynchronously. Any failure is
            // logged rather than thrown.
            context.getSharedPreferences(apiKey + "_rum", 0).edit().putBoolean("last_native_crash_module_sampled", moduleSampled).apply();

            Logger2.debug(TAG, "Native crash module sampling saved: rate=%.2f, sampled=%b", sampleRate, moduleSampled);
        } catch (Throwable t) {
            Logger2.error(TAG, "Failed to save native crash module sampling: %s", t.getMessage());
        }
    }

    /**
     * Returns at once while the work runs on the executor. A rejected submission, such as one made
     * after onUninstall shut the executor down, is only logged.
     */
    @Override
    public void onInstall(final AgentContext agentContext) {
        Logger2.info(TAG, "start install");

        try {
            executor.execute(new DispatchRunnable5(this, agentContext, (byte) 21));
        } catch (Throwable t) {
            Logger2.error(TAG, "Failed to schedule native crash install task: %s", t.getMessage());
        }

        Logger2.info(TAG, "end install");
    }

    // Entry point for the install task run on the executor.
    public static void runInstallTask(CaptureNativeCrashService service, AgentContext agentContext) {
        service.installCrashHandler(agentContext);
    }

    /**
     * Creates a thread whose uncaught exceptions go to NativeCrashHandler.
     */
    public static Thread newCrashThread(Runnable r) {
        Thread t = new Thread(r);
        t.setUncaughtExceptionHandler(new NativeCrashHandler());

        return t;
    }

    public static void logUncaughtException(Thread t, Throwable e) {
        Logger2.error(TAG, "Uncaught exception in native crash service");
    }

    private void installCrashHandler(final AgentContext agentContext) {
        try {
            // The directory is keyed by the API key from SdkOptions.Holder's instance, not from
            // this service's options, giving <filesDir>/<apiKey>/crash.
            final File dir = new File(context.getFilesDir(), SdkOptions.Holder.getInstance().getApiKey() + "/crash");
            // exists() is checked first because mkdirs() returns false for a directory that
            // already exists, and ensureCrashDir would treat that as a failure.
            if (!dir.exists() && !this.ensureCrashDir(dir, 3)) {
                Logger2.error(TAG, "Failed to create crash directory after max retries");
                return;
            }

            final String breakpadPath = dir.getAbsolutePath();

            // The handler is installed before old dumps are replayed. If this throws, for example
            // an UnsatisfiedLinkError during loading, the catch below skips replay and sampling
            // for this run.
            store.initCrashHandler(breakpadPath);

            // Makes up to four read attempts, 500 ms apart.
            if (!this.processCrashDumps(breakpadPath, 3, 500L)) {
                Logger2.error(TAG, "Failed to process native crash after max retries.");
            }

            // Written after processCrashDumps, so reportNativeCrash reads the value decided in
            // the run that crashed, not a fresh one.
            saveModuleSampling(agentContext);

        } catch (final Throwable t) {
            Logger2.error(TAG, "Native crash install task failed: %s", t.getMessage());
        }
    }

    @Override
    public void onUninstall(final AgentContext agentContext) {
        Logger2.info(TAG, "start uninstall");

        // shutdown() lets an install task that is already queued finish, but refuses new ones.
        if (executor != null) {
            executor.shutdown();
        }

        Logger2.info(TAG, "end uninstall");
    }

    public Context getContext() {
        return context;
    }

    /**
     * A flag missing from preferences defaults to true, so a crash is still reported when no
     * decision was ever saved.
     */
    public void reportNativeCrash(NativeCrashInfo nativeCrashInfo) {
        String apiKey = options.getApiKey();
        SharedPreferences prefs = context.getSharedPreferences(apiKey + "_rum", 0);

        boolean viewSampled = prefs.getBoolean("last_view_sampled", true);
        if (!viewSampled) {
            Logger2.debug(TAG, "NativeCrash: View not sampled at crash time, skip");
            return;
        }

        boolean moduleSampled = prefs.getBoolean("last_native_crash_module_sampled", true);
        if (!moduleSampled) {
            Logger2.debug(TAG, "NativeCrash: Module not sampled at crash time, skip");
            return;
        }
        Logger2.debug(TAG, "NativeCrash: viewSampled=true, moduleSampled=true (both from SharedPreferences), will report");

        AbstractMap<String, Object> event = new LinkedHashMap<String, Object>() {
        };

        // timeDateStamp is multiplied by 1000, so 1234 becomes 1234000.
        event.put("timestamp", nativeCrashInfo.getTimeDateStamp() * 1000);
        event.put("event_type", "exception");
        event.put("exception.escaped", Boolean.valueOf(false));
        event.put("exception.type", "crash");
        event.put("exception.subtype", "native");
        event.put("exception.caused_by", nativeCrashInfo.getCrashReason());

        event.put("exception.name", nativeCrashInfo.getCrashReason());
        // getStackTraces() trims oversized stacks before they are turned into a JSON array string.
        event.put("exception.stack", new JSONArray(nativeCrashInfo.getStackTraces()).toString());
        event.put("exception.thread_id", nativeCrashInfo.getRequestingThread());
        event.put("exception.message", nativeCrashInfo.getCrashReason());

        event.put("thread.name", nativeCrashInfo.getRequestingThread());

        event.put("view.id", options.getModel());
        event.put("view.name", options.getOsVersion());

        event.put("session.id", options.getClientId());

        event.put("user.id", options.getUserId());

        event.put("user.name", options.getUserName());
        event.put("user.tags", options.getUserExtraInfoJson());

        event.put("properties", options.getPropertiesJson());

        event.put("net.ip", options.getIpAddress());
        event.put("net.model", options.getCarrier());

        // The key is left out when options report null, instead of being stored with a null value.
        if (options.getEnabled() != null) {

            event.put("app.in_foreground", options.getEnabled());
        }

        event.put("rum.sampled", Boolean.valueOf(true));

        EventRecorder.recordEvent("NativeCrash", event, true, true);
    }

    private static final long MKDIRS_RETRY_DELAY_MS = 1000L;

    /**
     * Calls mkdirs() up to maxRetries + 1 times and sleeps MKDIRS_RETRY_DELAY_MS after each false
     * result, so 3 gives four attempts and up to four seconds. An interruption restores the
     * interrupt flag and gives up. Any other throwable is logged and the next attempt follows at
     * once, without sleeping.
     */
    public final boolean ensureCrashDir(File dir, int maxRetries) {
        for (int i = 0; i <= maxRetries; i++) {
            try {
                if (dir.mkdirs()) {
                    return true;
                }
                Logger2.error(TAG, "create crash dir failed");
                Thread.sleep(MKDIRS_RETRY_DELAY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                Logger2.error(TAG, "Interrupted while creating directory");
                return false;
            } catch (Throwable e) {
                Logger2.error(TAG, "Error creating crash directory: %s", e.getMessage());
            }
        }
        return false;
    }

    /**
     * Retries only when reading or deleting throws. A failure to report one crash is logged and
     * the rest still run, and a delete that returns false is logged but still counts as processed.
     * With maxRetries 3 and 500 ms, four failures give three sleeps (1500 ms) before it returns
     * false.
     */
    public final boolean processCrashDumps(String crashDir, int maxRetries, long retryDelayMs) {
        boolean processed = false;
        int attempt = 0;

        while (!processed && attempt <= maxRetries) {
            try {
                List<NativeCrashInfo> crashInfoList = store.readCrashInfos(crashDir);

                if (crashInfoList != null && !crashInfoList.isEmpty()) {
                    for (NativeCrashInfo cr : crashInfoList) {
                        try {
                            reportNativeCrash(cr);
                        } catch (Throwable t) {
                            Logger2.error(TAG, "Failed to replay native crash event: %s", t.getMessage());
                        }
                    }
                }

                if (!store.deleteCrashFiles(crashDir)) {
                    Logger2.error(TAG, "Failed to delete crash files: " + crashDir);
                }
                processed = true;

            } catch (Throwable t) {
                Logger2.error(TAG, "Error occurred during async native crash handling, retrying: %d, error: %s", attempt, t.getMessage());
                attempt++;
                if (attempt > maxRetries) {
                    break;
                }
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }

        return processed;
    }
}
