/*
 * Static wrappers that each make one Android API call: two set the pending-intent
 * background-activity start mode on ActivityOptions, one adds a visible line's bounds to a
 * CursorAnchorInfo builder, and two are empty.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class ActivityAndInputHelper {
    public static ActivityOptions setSystemDefinedStartMode(ActivityOptions activityOptions) {
        // Passes the literal mode 3 and returns what the setter returns, so callers can keep
        // chaining on the options.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(3);
    }

    public static void noOpFirst() {}

    public static void addVisibleLine(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static ActivityOptions allowBackgroundStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void noOpSecond() {}
}
