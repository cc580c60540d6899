/*
 * Collects a one-time snapshot of device and runtime facts for the process and exposes it through
 * a lazily created singleton. getInstance builds the single DeviceInfo from the application
 * context. The constructor fills runtimeInfo from battery, memory, storage and locale queries,
 * then fills deviceProfile from build constants, display metrics and an id. The id comes from
 * Installation's persisted value, with a per-process random fallback kept in the static
 * cachedFallbackId. Both snapshots are taken once at construction, and only the profile id can
 * change later, through updateProfileId.
 */
package com.tordenix.rum.android.sdk.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.model.DeviceProfile;
import com.tordenix.rum.android.sdk.model.RuntimeInfo;
import com.tordenix.rum.android.sdk.util.ContextUtils;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {
    public static final String TAG = "DeviceInfo";
    public final Context context;
    public final DeviceProfile deviceProfile;
    public final RuntimeInfo runtimeInfo;
    public static volatile DeviceInfo instance;
    /**
     * Shared by every instance and set at most once per process once non-empty, so every fallback
     * request returns the same "device-fallback-" plus UUID value.
     */
    public static volatile String cachedFallbackId;

    /**
     * Double-checked: the unsynchronized read returns quickly once the value is set, and the
     * locked re-check stops two threads from each generating a different UUID.
     */
    public final String getFallbackId() {
        if (cachedFallbackId != null && !cachedFallbackId.isEmpty()) {
            return cachedFallbackId;
        }
        synchronized (DeviceInfo.class) {
            if (cachedFallbackId == null || cachedFallbackId.isEmpty()) {
                cachedFallbackId = "device-fallback-" + UUID.randomUUID().toString();
            }
        }
        return cachedFallbackId;
    }

    /**
     * Double-checked locking on the volatile instance; the first caller's context decides which
     * context is held, and later arguments are ignored.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(ContextUtils.getAppContext(context));
                }
            }
        }
        return instance;
    }

    /**
     * runtimeInfo is built before deviceProfile, and both read this.context, so it must be
     * assigned first.
     */
    public DeviceInfo(Context context) {
        this.context = context;

        this.runtimeInfo = createRuntimeInfo();
        this.deviceProfile = createDeviceProfile();
    }

    public DeviceProfile getDeviceProfile() {
        return this.deviceProfile;
    }

    public RuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }


    public final DeviceProfile createDeviceProfile() {
        DeviceProfile deviceProfile = new DeviceProfile();
        deviceProfile.id = resolveDeviceId();
        deviceProfile.manufacture = Build.MANUFACTURER;
        deviceProfile.deviceModel = Build.MODEL;
        deviceProfile.device = Build.DEVICE;
        // Uses the first, most preferred ABI, e.g. "arm64-v8a"; an empty ABI list gives the
        // literal "Null".
        if (Build.SUPPORTED_ABIS.length > 0) {
            deviceProfile.architecture = Build.SUPPORTED_ABIS[0];
        } else {
            deviceProfile.architecture = "Null";
        }
        DisplayMetrics dm = ContextUtils.getDisplayMetrics2(context);
        // With no metrics available, resolution stays unset; otherwise a 1080 by 2340 pixel
        // display gives "1080x2340".
        if (dm != null) {
            deviceProfile.resolution = String.valueOf(dm.widthPixels) + "x" + String.valueOf(dm.heightPixels);
        }

        return deviceProfile;

    }

    /**
     * Installation supplies its own fallback when it has no files dir, so this class's fallback is
     * used only if Installation throws or returns null or empty; failures are logged, never
     * rethrown.
     */
    public final String resolveDeviceId() {
        try {
            String id = Installation.getInstallationId(context);
            if (id != null && !id.isEmpty()) {
                return id;
            }
        } catch (Throwable t) {
            Logger2.error(TAG, "Error getting installationId. %s", t.getMessage());
        }

        return getFallbackId();
    }

    public void updateProfileId(String profileId) {
        this.deviceProfile.updateProfileId(profileId);
    }

    /**
     * Passes a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast, which hands back the
     * last battery intent instead of subscribing to updates; the result may be null.
     */
    public final Intent getBatteryIntent() {
        return ContextUtils.registerReceiverCompat(this.context, null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Total bytes is block size times block count, e.g. 4096 × 1,000,000 = 4,096,000,000; any
     * failure is logged and yields null.
     */
    public final Long getTotalStorage(StatFs stat) {
        try {
            return (long) stat.getBlockSizeLong() * (long) stat.getBlockCountLong();
        } catch (Throwable t) {
            Logger2.error(TAG, "Error getting total internal storage amount. %s", t.getMessage());
            return null;
        }
    }

    /**
     * Converts level over scale to a percentage, e.g. level 45 and scale 50 gives 90.0; a missing
     * extra (read as -1) or an exception yields null.
     */
    public static Float getBatteryLevel(Intent intent) {
        try {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            if (level != -1 && scale != -1) {
                return ((float) level / (float) scale) * 100.0f;
            }
        } catch (Throwable t) {
            Logger2.error(TAG, "Error getting device battery level. %s", t.getMessage());
        }

        return null;
    }

    public RuntimeInfo createRuntimeInfo() {
        RuntimeInfo runtimeInfo = new RuntimeInfo();
        // -1 marks values that are not measured here.
        Integer unavailable = -1;
        runtimeInfo.batteryI = unavailable;
        runtimeInfo.batteryVoltage = unavailable;
        runtimeInfo.batteryHealth = unavailable;
        runtimeInfo.batteryVoltage = unavailable;

        Intent batteryIntent = getBatteryIntent();
        if (batteryIntent != null) {
            runtimeInfo.batteryCap = getBatteryLevel(batteryIntent);
        }
        runtimeInfo.batteryTemper = unavailable;

        ActivityManager.MemoryInfo memoryInfo = ContextUtils.getMemoryInfo(context);

        runtimeInfo.osName = "Android";
        runtimeInfo.systemVersion = Build.VERSION.RELEASE;
        runtimeInfo.systemBuildNumber = Build.DISPLAY;
        runtimeInfo.systemSdkVersion = "";
        runtimeInfo.systemSerial = "";
        runtimeInfo.sdkVersion = Build.VERSION.SDK_INT;
        runtimeInfo.rooted = unavailable;

        if (memoryInfo != null) {
            runtimeInfo.totalMem = memoryInfo.totalMem;
        } else {
            // Missing memory info gives 0 rather than null.
            runtimeInfo.totalMem = 0L;
        }

        // With no external files dir available, storageTotal is left unset.
        File internalDirectory = context.getExternalFilesDir(null);
        if (internalDirectory != null) {
            StatFs stat = new StatFs(internalDirectory.getPath());

            runtimeInfo.storageTotal = getTotalStorage(stat);
        }

        runtimeInfo.systemLocale = Locale.getDefault().toString();
        return runtimeInfo;

    }

}
