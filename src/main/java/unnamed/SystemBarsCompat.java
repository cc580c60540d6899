/*
 * Static helpers that toggle light status-bar and navigation-bar appearance through
 * WindowInsetsController, plus a lookup of an SDK extension version.
 */
package unnamed;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SystemBarsCompat {

    public static void setLightStatusBar(WindowInsetsController clazz){
        // setSystemBarsAppearance changes only the bits named in the second argument, the mask;
        // passing the flag as both value and mask turns it on without touching other appearance
        // flags.
        clazz.setSystemBarsAppearance(  WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBar(WindowInsetsController clazz){
        // A value of 0 under the same mask clears just the light status-bar flag.
        clazz.setSystemBarsAppearance(  0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }


    public static void setLightNavigationBar(WindowInsetsController clazz){
        clazz.setSystemBarsAppearance(  WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBar(WindowInsetsController clazz){
        clazz.setSystemBarsAppearance(  0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

}
