/*
 * Static pass-throughs to platform APIs: the AdServices SDK extension version, process exit
 * history from ActivityManager, and swipe-revealed transient system bars.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SdkCompat {

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static List getProcessExitReasonsForPackage(ActivityManager clazz, String packageName, int maxNum){
        // A pid of 0 matches every process, and maxNum limits how many records come back.
        return clazz.getHistoricalProcessExitReasons(   packageName,
                0,
                maxNum);
    }


    public static List getAllProcessExitReasons(ActivityManager clazz){
        // A null package name selects the caller's own package, and maxNum 0 returns every
        // recorded exit.
        return clazz.getHistoricalProcessExitReasons(   null,
                0,
                0);
    }

    public static void setTransientBarsBySwipe(WindowInsetsController clazz){
        clazz.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }


}
