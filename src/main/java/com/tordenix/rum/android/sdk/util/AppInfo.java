/*
 * Caches app metadata in process-wide static fields: name, version name and code, start and launch
 * times, a custom tag, and foreground and debuggable flags. The name and version getters resolve
 * from the Context's ApplicationInfo or PackageInfo the first time they are needed and keep the
 * result. The setters for debuggable and start time, and recordLaunchTime, keep only the first
 * non-null value they receive.
 */
package com.tordenix.rum.android.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppInfo {
    public static Integer appVersionCode;

    public static String appVersionName;
    public static String appName;

    public static Long startTime;
    public static Long launchNanos;

    public static String customTag;

    public static boolean inForeground;

    public static Boolean debuggable;

    public static String getCustomTag() {
        return customTag;
    }

    public static void setCustomTag(String customTag) {
        AppInfo.customTag = customTag;
    }

    public static void setForeground(boolean inForeground) {
        AppInfo.inForeground = inForeground;
    }

    /**
     * Ignored once a non-null value is stored, so the first non-null call wins. A null argument
     * leaves the field open for a later call.
     */
    public static void setDebuggable(Boolean debuggable) {
        if (AppInfo.debuggable != null) {
            return;
        }
        AppInfo.debuggable = debuggable;
    }

    public static boolean isForeground() {
        return inForeground;
    }

    /**
     * Can return null when setDebuggable never received a value. isDebuggableApp reads the
     * manifest flag instead.
     */
    public static Boolean isDebuggable() {
        return debuggable;
    }

    public static void setLaunchNanos(Long launchNanos) {
        AppInfo.launchNanos = launchNanos;
    }

    public static Long getLaunchNanos() {
        return launchNanos;
    }

    public static Long getStartTime() {
        return startTime;
    }

    /**
     * The first non-null start time sticks, and later calls are ignored.
     */
    public static void setStartTime(Long startTime) {
        if (AppInfo.startTime != null) {
            return;
        }
        AppInfo.startTime = startTime;
    }

    public static void setAppName(String name) {
        AppInfo.appName = name;
    }

    /**
     * Clearing the code to null makes the next getVersionCode query PackageManager again.
     * appVersionName is left as it is.
     */
    public static void resetVersionCode() {
        AppInfo.appVersionCode = null;
    }

    public static void setVersionCode(int code) {
        AppInfo.appVersionCode = code;
    }

    public static void setVersionName(String name) {
        AppInfo.appVersionName = name;
    }

    /**
     * Tests FLAG_DEBUGGABLE in the application flags. Any failure, including a null context,
     * yields false.
     */
    public static boolean isDebuggableApp(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable error) {
            // no-op
        }

        return false;
    }

    /**
     * Resolution order is the cached non-empty name, the labelRes string resource,
     * nonLocalizedLabel, then the package name. The package-name fallback is not cached, so it is
     * recomputed on each call.
     */
    public static String getAppName(Context context) {
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            return "";
        }

        int labelRes = applicationInfo.labelRes;
        if (labelRes != 0) {
            appName = context.getString(labelRes);
            return appName;
        }

        CharSequence label = applicationInfo.nonLocalizedLabel;
        if (label != null) {
            appName = label.toString();
            return appName;
        }

        return context.getPackageName();
    }

    public static String getPackageName(Context context) {
        PackageInfo info = getPackageInfo2(context);
        if (info != null) {
            return info.packageName;
        }

        return "";
    }

    /**
     * An empty cached name counts as missing, so a null or empty versionName triggers a fresh
     * lookup on every call. Each lookup also refreshes appVersionCode.
     */
    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(appVersionName)) {
            return appVersionName;
        }

        PackageInfo info = getPackageInfo2(context);
        if (info != null) {
            appVersionName = info.versionName;
            appVersionCode = info.versionCode;
            return appVersionName;
        }

        return "";
    }

    /**
     * Returns 0 when the package can't be found. A successful lookup also refreshes
     * appVersionName.
     */
    public static int getVersionCode(Context context) {
        if (appVersionCode != null) {
            return appVersionCode;
        }

        PackageInfo info = getPackageInfo2(context);
        if (info != null) {
            appVersionName = info.versionName;
            appVersionCode = info.versionCode;
            return appVersionCode;
        }

        return 0;
    }

    /**
     * Queries this app's own package with no flags. Only NameNotFoundException is caught and
     * turned into null.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }

    /**
     * Captures System.nanoTime once, and later calls or an earlier setLaunchNanos keep the
     * existing value. The reading is monotonic and meaningful only as a difference from another
     * nanoTime value.
     */
    public static void recordLaunchTime() {
        if (launchNanos != null) {
            return;
        }
        launchNanos = System.nanoTime();
    }
}
