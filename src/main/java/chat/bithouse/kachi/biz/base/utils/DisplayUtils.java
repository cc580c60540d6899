/*
 * Some helpers take a context and others use the application in BizUtils.app, so those others work
 * only after the application has set it. Screen size comes from BizUtils. Several dimension
 * lookups are aliases that all end in Resources.getDimensionPixelSize.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen size, orientation and dimension lookups. dp values are converted with the given context's
 * display metrics and rounded to the nearest pixel.
 */
public abstract class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 is 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth() {
        return BizUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return BizUtils.getScreenHeight();
    }

    public static boolean isLandscape() {
        return BizUtils.app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getDimensionPixelSize(int id) {
        return getDimensionPixelSize(BizUtils.app, id);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        // The resource value is rounded to whole pixels, and any nonzero size gives at least 1 px.
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getDimenPx(Context context, int id) {
        return getDimensionPixelSize(context, id);
    }

    public static int getResDimen(Context context, int id) {
        return getDimensionPixelSize(context, id);
    }

    public static int getDimension(Context context, int id) {
        return getDimensionPixelSize(context, id);
    }

    public static int dimenToPx(Context context, int id) {
        return getDimensionPixelSize(context, id);
    }

    public static int getColor(int id) {
        return BizUtils.app.getColor(id);
    }
}
