/*
 * Converts the screen width from density-independent units to physical pixels, rounded to the
 * nearest pixel.
 */
package razerdp.github.com.widget.util;

import android.content.Context;

public abstract class PhotoUtil {

    public static int getScreenWidthPx(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to nearest: 411dp at density 2.625 gives
        // 1078.875, plus 0.5 is 1079.375, which truncates to 1079.
        return (int) (context.getResources().getConfiguration().screenWidthDp * density + 0.5f);
    }
}
