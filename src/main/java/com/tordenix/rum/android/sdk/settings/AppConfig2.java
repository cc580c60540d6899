/*
 * Holds the app id, the app name and an enabled flag in static fields; the action capture code
 * reads the id and name to fill view.id and view.name. The singleton instance holds nothing
 * itself, since every accessor is static and writes or reads the class fields.
 */
package com.tordenix.rum.android.sdk.settings;

public class AppConfig2 {

    public static String appId;

    public static String appName;

    /**
     * Starts as true and changes only through setEnabled.
     */
    public static boolean enabled = true;


    private AppConfig2() {}

    public static class InstanceHolder {

        public static final AppConfig2 instance = new AppConfig2();

        public static AppConfig2 getInstance() {
            return instance;
        }
    }

    public static AppConfig2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void setAppId(String appId) {
        AppConfig2.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        AppConfig2.appName = appName;
    }


    public static void setEnabled(boolean enabled) {
        AppConfig2.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
