/*
 * Provides Context helpers for device and app state: supported ABIs, the application Context,
 * display metrics, memory info, receiver registration across API levels, and a reflective lookup
 * of the current Application when no Context is at hand. Most lookups that can fail log the error
 * and return null instead of throwing.
 */
package com.tordenix.rum.android.sdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tordenix.rum.android.sdk.logging.Logger2;

import java.lang.reflect.Method;

public class ContextUtils {
    public static final String TAG = "ContextUtils";

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * Falls back to the given context when getApplicationContext returns null. A null argument
     * throws NullPointerException.
     */
    public static Context getAppContext(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            return appContext;
        }

        return context;
    }

    /**
     * Returns null when the resources can't be read, and logs the error through Logger2.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics displayMetrics = null;

        try {
            displayMetrics = context.getResources().getDisplayMetrics();
        } catch (Throwable error) {
            Logger2.e(TAG, "Error getting DisplayMetrics. %s", error.getMessage());
        }

        return displayMetrics;
    }

    /**
     * From API 33, the overload that takes a flag is used with RECEIVER_EXPORTED, so the receiver
     * also accepts broadcasts from other apps. Older versions use the two-argument form.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }

        return context.registerReceiver(receiver, filter);
    }

    /**
     * Calls the static ActivityThread.currentApplication by reflection. Returns null, after
     * printing the stack trace if an error occurred, when the class or method is unavailable, the
     * call throws, or the result is not an Application.
     */
    public static Context getCurrentApplicationContext() {
        try {
            Method currentApplicationMethod = Class.forName("android.app.ActivityThread")
                                                   .getDeclaredMethod("currentApplication");
            currentApplicationMethod.setAccessible(true);
            Object currentApplication = currentApplicationMethod.invoke(null);

            if (currentApplication instanceof Application) {
                return ((Application) currentApplication).getApplicationContext();
            } else {
                return null;
            }
        } catch (Throwable error) {
            error.printStackTrace();
            return null;
        }
    }

    /**
     * Fills a fresh MemoryInfo from ActivityManager. Returns null when the service is missing or
     * any call throws, so callers must check for null before reading fields.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo mi = null;

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            mi = new ActivityManager.MemoryInfo();

            if (activityManager != null) {
                activityManager.getMemoryInfo(mi);
            } else {
                Logger2.e(TAG, "Error getting MemoryInfo.");
                mi = null;
            }
        } catch (Throwable error) {
            Logger2.e(TAG, "Error getting MemoryInfo. %s", error.getMessage());
            mi = null;
        }

        return mi;
    }
}
