/*
 * Computes the normalized device model and the SDK level once, at class initialization, into
 * constants. The model rules match BizUtils.getDeviceModel, so " Pixel 7 " becomes "pixel 7" and a
 * blank model becomes "unknown".
 */
package chat.bithouse.kachi.biz.base.utils;

import android.os.Build;
import android.text.TextUtils;

public abstract class DeviceUtils {
   public static final String deviceModel;
   public static final int sdkVersion;

   static {
      String model = Build.MODEL;
      model = TextUtils.isEmpty(model.replaceAll("\\s*", "")) ? "unknown" : model.toLowerCase().trim();

      // models containing non-printable ASCII are reported as empty
      String result = model;
      int length = model.length();
      for(int i = 0; i < length; ++i) {
         char ch = model.charAt(i);
         if (ch <= 31 || ch >= 127) {
            result = "";
            break;
         }
      }
      deviceModel = result;
      sdkVersion = Build.VERSION.SDK_INT;
   }
}
