/*
 * Holds the process Application in a static volatile field, either set directly or found lazily by
 * reflection on the framework's ActivityThread; startNanos records System.nanoTime when the class
 * is first loaded.
 */
package com.tordenix.rum.android.sdk.app;

import android.app.Application;

import com.tordenix.rum.android.sdk.clock.ClockUtil;

import java.lang.reflect.Method;

/**
 * 1.单例，获取一次后缓存
 * 2.内部使用反射获取Application
 */
public class ApplicationHolder {
    public static volatile Application application;
    public static long startNanos = ClockUtil.nanoTime();

    public static void setApplication(Application application) {
        ApplicationHolder.application = application;
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a value exists. If the lookup
     * returns null, the field stays null and the next call tries again.
     */
    public static Application getApplication() {
        if (application == null) {
            synchronized (ApplicationHolder.class) {
                if (application == null) {
                    application = findApplication();
                }
            }
        }
        return application;
    }

    /**
     * Calls ActivityThread.currentActivityThread() and then getApplication() on the result. Any
     * reflective failure, including a null thread object, is caught, printed and turned into a
     * null return.
     */
    public static Application findApplication() {
        try {
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Method currentApplicationMethod = activityThreadClazz.getMethod("currentActivityThread");
            if (currentApplicationMethod == null) {
                return null;
            }
            currentApplicationMethod.setAccessible(true);
            Object currentActivityThread = currentApplicationMethod.invoke(null);
            Method getApplicationThread = currentActivityThread.getClass().getMethod("getApplication");
            if (getApplicationThread == null) {
                return null;
            }
            return (Application) getApplicationThread.invoke(currentActivityThread);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
