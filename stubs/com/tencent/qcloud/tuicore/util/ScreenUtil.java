// Stands in for TUICore's ScreenUtil (Tencent TUIKit, not served): the screen size in pixels.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
