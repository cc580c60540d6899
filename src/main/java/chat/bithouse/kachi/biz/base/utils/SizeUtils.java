/*
 * Converts dp to whole pixels using the system display density rather than any context's density.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.content.res.Resources;

public abstract class SizeUtils {
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }
}
