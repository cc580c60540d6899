/*
 * Turns off the system's enforced contrast behind a Window's status bar or navigation bar, one
 * method for each bar.
 */
package unnamed;

import android.view.Window;

public abstract class WindowContrastHelper {
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
