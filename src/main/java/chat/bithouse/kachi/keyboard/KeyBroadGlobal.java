/*
 * Works out the pixel height of the on-screen navigation bar, or 0 when the device is judged to
 * have none.
 */
package chat.bithouse.kachi.keyboard;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Method;

public abstract class KeyBroadGlobal {

    /**
     * 获取底部虚拟按键栏的高度
     *
     * @return 虚拟按键高度
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the platform's own config flag; if that resource is not found the bar is
        // assumed absent.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // The qemu.hw.mainkeys system property, read through reflection, overrides the flag: "1"
        // means hardware keys and no bar, "0" forces a bar; any other value or a failed lookup
        // keeps the config flag.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception ignored) {
        }
        int navigationHeight = 0;
        if (hasNavigationBar) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        return navigationHeight;
    }

}
